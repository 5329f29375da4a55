// Stand-in for a library class with one suspend method, whose saved state is a SuspendContinuation.
package unnamed;

import kotlin.ResultKt;

public final class SuspendHelper {
    /** The frame waiting at the suspension point, until someone resumes it. */
    public volatile SuspendContinuation parked;

    /** Suspends once, parking its frame; resumed, it returns the result stored in the frame. */
    public Object invokeSuspend(ContinuationBase continuation) {
        SuspendContinuation frame;
        if (continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            parked = frame;
            return CoroutineMarkers.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
