package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingContinuation extends BaseCoroutine {
    public Thread waiter;

    public BlockingContinuation(ExecutionContext parentContext, boolean active) {
        super(parentContext, active);
    }

    // Wakes the waiting thread unless it is the one finishing the work.
    @Override
    public final void resumeWith(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waiter;
        if (Checks.areEqual(currentThread, thread)) return;
        // An unpark before the waiter parks is remembered, so the next park returns at once and
        // the wake-up is not lost.
        LockSupport.unpark(thread);
    }
}
