package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The status message's effect (kind 4), a suspend lambda: clears the message state e after it has shown for a while. */
public final class gn extends ContinuationBase implements EffectBlock {
    public final MutableState e;
    public final int kind;
    private int label;

    public gn(MutableState e, Continuation<Object> completion, int kind) {
        super(completion);
        this.e = e;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new gn(e, (Continuation<Object>) completion, kind);
    }

    @Override
    public Object resume(Object result) {
        if (label == 0) {
            label = 1;
            if (MapUtils.delayCoroutine(3000L, this) == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        e.setValue(null);
        return Unit.INSTANCE;
    }
}
