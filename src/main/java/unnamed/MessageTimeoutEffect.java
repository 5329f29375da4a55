/*
 * Suspend body of the status message's effect: it waits 3000 ms, then sets messageState to null.
 * create makes a new instance for each launch, sharing the same state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The status message's effect, a suspend lambda: clears the message state after it has shown for a while. */
public final class MessageTimeoutEffect extends ContinuationBase implements EffectBlock {
    public final MutableState messageState;
    private int label;

    public MessageTimeoutEffect(MutableState messageState, Continuation<Object> completion) {
        super(completion);
        this.messageState = messageState;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new MessageTimeoutEffect(messageState, (Continuation<Object>) completion);
    }

    @Override
    public Object resume(Object result) {
        // The label is set to 1 before the delay starts, so when a suspended delay resumes this
        // method, the wait is skipped and the message is cleared.
        if (label == 0) {
            label = 1;
            if (MapUtils.delayCoroutine(3000L, this) == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        messageState.setValue(null);
        return Unit.INSTANCE;
    }
}
