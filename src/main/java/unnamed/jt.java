package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The name dialog's effect (kind 1), a suspend lambda: moves the focus into the name field of the focus requester e. */
public final class jt extends ContinuationBase implements EffectBlock {
    public final FocusRequester e;
    public final int kind;

    public jt(FocusRequester e, Continuation<Object> completion, int kind) {
        super(completion);
        this.e = e;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new jt(e, (Continuation<Object>) completion, kind);
    }

    @Override
    public Object resume(Object result) {
        e.requestFocus();
        return Unit.INSTANCE;
    }
}
