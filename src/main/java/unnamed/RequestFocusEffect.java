package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The name dialog's effect a suspend lambda: moves the focus into the name field of the focus requester. */
public final class RequestFocusEffect extends ContinuationBase implements EffectBlock {
    public final FocusRequester focusRequester;

    public RequestFocusEffect(FocusRequester focusRequester, Continuation<Object> completion) {
        super(completion);
        this.focusRequester = focusRequester;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new RequestFocusEffect(focusRequester, (Continuation<Object>) completion);
    }

    @Override
    public Object resume(Object result) {
        focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
