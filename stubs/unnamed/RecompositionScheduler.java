// Stand-in for the UI toolkit's recomposer: one pending recomposition of the root at a time, run on the main Looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class RecompositionScheduler {
    public final Object stateLock = new Object();
    /** While set, invalidations wait; resume() runs the pending one. */
    public boolean frameClockPaused;
    private boolean pending;
    private boolean posted;
    private boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable recompose;

    public RecompositionScheduler(Runnable recompose) {
        this.recompose = recompose;
    }

    /** Marks the root for recomposition and posts one run unless one is posted or the clock is paused. */
    public void invalidate() {
        synchronized (stateLock) {
            pending = true;
            if (posted || frameClockPaused || cancelled) return;
            posted = true;
        }
        handler.post(this::runPending);
    }

    private void runPending() {
        synchronized (stateLock) {
            posted = false;
            if (!pending || frameClockPaused || cancelled) return;
            pending = false;
        }
        recompose.run();
    }

    /** Unpauses the clock and posts the pending recomposition, if any. */
    public void resume() {
        boolean run;
        synchronized (stateLock) {
            frameClockPaused = false;
            run = pending;
        }
        if (run) invalidate();
    }

    public boolean isCancelled() {
        synchronized (stateLock) {
            return cancelled;
        }
    }

    public void cancel() {
        synchronized (stateLock) {
            cancelled = true;
        }
    }
}
