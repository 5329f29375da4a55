package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The undo window's effect, a suspend lambda: when pendingState holds an entry waiting to be
 * deleted, the delete is committed through onDelete (by name) once the window has passed, and
 * pendingState is cleared. Undo, or a new pending entry, cancels it first.
 */
public final class CommitDeleteEffect extends ContinuationBase implements EffectBlock {
    public final ContentLambda onDelete;
    public final MutableState pendingState;
    private int label;
    private LocationEntry pending;

    public CommitDeleteEffect(ContentLambda onDelete, MutableState pendingState, Continuation<Object> completion) {
        super(completion);
        this.onDelete = onDelete;
        this.pendingState = pendingState;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new CommitDeleteEffect(onDelete, pendingState, (Continuation<Object>) completion);
    }

    @Override
    public Object resume(Object result) {
        if (label == 0) {
            pending = (LocationEntry) pendingState.getValue();
            if (pending == null) {
                return Unit.INSTANCE;
            }
            label = 1;
            if (MapUtils.delayCoroutine(4000L, this) == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        onDelete.invoke(pending.name);
        pendingState.setValue(null);
        return Unit.INSTANCE;
    }
}
