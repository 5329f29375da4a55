package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The undo window's effect (kind 12), a suspend lambda: when the state f holds an entry waiting to
 * be deleted, the delete is committed through e (by name) once the window has passed, and f is
 * cleared. Undo, or a new pending entry, cancels it first.
 */
public final class tc extends ContinuationBase implements EffectBlock {
    public final ContentLambda e;
    public final MutableState f;
    public final int kind;
    private int label;
    private LocationEntry pending;

    public tc(ContentLambda e, MutableState f, Continuation<Object> completion, int kind) {
        super(completion);
        this.e = e;
        this.f = f;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new tc(e, f, (Continuation<Object>) completion, kind);
    }

    @Override
    public Object resume(Object result) {
        if (label == 0) {
            pending = (LocationEntry) f.getValue();
            if (pending == null) {
                return Unit.INSTANCE;
            }
            label = 1;
            if (MapUtils.delayCoroutine(4000L, this) == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        e.invoke(pending.name);
        f.setValue(null);
        return Unit.INSTANCE;
    }
}
