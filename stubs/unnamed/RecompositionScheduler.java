// Stand-in for the UI toolkit's recomposer: one pending recomposition of the root at a time, run by the recompose loop on the main Looper.
package unnamed;

public class RecompositionScheduler {
    public final Object stateLock = new Object();
    /** While set, invalidations wait; LifecycleEventHandler clears it on ON_START and resumes the loop. */
    public boolean frameClockPaused;
    public final Runnable recompose;
    private boolean pending;
    private boolean cancelled;
    private CancellableTask parked;

    public RecompositionScheduler(Runnable recompose) {
        this.recompose = recompose;
    }

    /** Marks the root for recomposition and wakes the parked loop unless the clock is paused. */
    public void invalidate() {
        CancellableTask wake;
        synchronized (stateLock) {
            pending = true;
            wake = deriveStateLocked();
        }
        if (wake != null) wake.resume(UnitValue.INSTANCE);
    }

    /** Under stateLock: the parked loop continuation when there is work it may do now, else null. */
    public CancellableTask deriveStateLocked() {
        if (parked == null || !(cancelled || pending && !frameClockPaused)) return null;
        CancellableTask task = parked;
        parked = null;
        return task;
    }

    /** For the loop: takes the pending recomposition if it may run now. */
    boolean takeWork() {
        synchronized (stateLock) {
            if (!pending || frameClockPaused || cancelled) return false;
            pending = false;
            return true;
        }
    }

    /** For the loop: parks its continuation; false when there is work (or a cancel) to see first. */
    boolean park(CancellableTask task) {
        synchronized (stateLock) {
            if (cancelled || pending && !frameClockPaused) return false;
            parked = task;
            return true;
        }
    }

    public boolean isCancelled() {
        synchronized (stateLock) {
            return cancelled;
        }
    }

    /** Stops recomposing; the parked loop ends. */
    public void cancel() {
        CancellableTask wake;
        synchronized (stateLock) {
            cancelled = true;
            wake = deriveStateLocked();
        }
        if (wake != null) wake.resume(UnitValue.INSTANCE);
    }
}
