/*
 * Drives a recomposition scheduler from lifecycle events. On create it launches a task that starts
 * the recomposer, on start it reopens the optional frame clock latch and unpauses the scheduler,
 * on stop it pauses the scheduler's frame clock, and on destroy it cancels the scheduler. The
 * scope, view, recomposer and scheduler fields must be set before events arrive, because every
 * event path except the latch reads them without null checks.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class LifecycleEventHandler implements LifecycleObserver {
    public TaskScope scope;
    public View view;
    public RecompositionScheduler lifecycleState;
    public ValueHolder recomposer;
    public PausableClock stateHolder;

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        CancellableTask pendingResume = null;
        switch (event) {
            case ON_CREATE:
                KotlinHelpers.launch(this.scope, null, new StartRecomposerTask(this.recomposer, this.lifecycleState, source, this, this.view, null), 1);
                return;
            case ON_START: {
                // Opens the frame clock latch and resumes the paused scheduler.
                PausableClock clock = this.stateHolder;
                if (clock != null) {
                    FrameLatch latch = (FrameLatch) clock.latch;
                    synchronized (latch.lock) {
                        boolean open;
                        // Java locks are reentrant, so taking the same lock again inside its own
                        // block does not deadlock.
                        synchronized (latch.lock) {
                            open = latch.isOpen;
                        }
                        if (!open) {
                            // The two lists are swapped so waiters are resumed from a list
                            // detached from the latch, and the cleared list is kept as the next
                            // spare instead of allocating a new one.
                            ArrayList waiting = latch.awaiters;
                            latch.awaiters = latch.spareList;
                            latch.spareList = waiting;
                            latch.isOpen = true;
                            int size = waiting.size();
                            for (int i = 0; i < size; i++) {
                                ((Resumable) waiting.get(i)).resume(UnitValue.INSTANCE);
                            }
                            waiting.clear();
                        }
                    }
                }
                RecompositionScheduler scheduler = this.lifecycleState;
                synchronized (scheduler.stateLock) {
                    // Only a paused clock is unpaused, so a repeated `ON_START` does not derive or
                    // resume anything a second time.
                    if (scheduler.frameClockPaused) {
                        scheduler.frameClockPaused = false;
                        // `deriveStateLocked` must run under `stateLock`; a non-null result is a
                        // task that is resumed only after the lock is released.
                        pendingResume = scheduler.deriveStateLocked();
                    }
                }
                if (pendingResume != null) {
                    ((CancellableTaskImpl) pendingResume).resume(UnitValue.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                RecompositionScheduler scheduler = this.lifecycleState;
                synchronized (scheduler.stateLock) {
                    // This only sets the flag; nothing is cancelled, so a later `ON_START` can
                    // undo it.
                    scheduler.frameClockPaused = true;
                }
                return;
            }
            case ON_DESTROY:
                this.lifecycleState.cancel();
                return;
            default:
                break;
        }
    }
}
