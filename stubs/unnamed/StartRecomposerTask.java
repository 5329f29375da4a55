// Stand-in for the UI toolkit's recompose loop, launched on ON_CREATE: runs each pending recomposition and parks while there is none.
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StartRecomposerTask extends ContinuationBase implements EffectBlock {
    public final ValueHolder durationScale;
    public final RecompositionScheduler scheduler;
    public final LifecycleSource source;
    public final LifecycleObserver observer;
    public final View view;

    public StartRecomposerTask(ValueHolder durationScale, RecompositionScheduler scheduler, LifecycleSource source,
            LifecycleObserver observer, View view, Continuation<Object> completion) {
        super(completion);
        this.durationScale = durationScale;
        this.scheduler = scheduler;
        this.source = source;
        this.observer = observer;
        this.view = view;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) new StartRecomposerTask(durationScale, scheduler, source, observer, view, (Continuation<Object>) completion);
    }

    /** Loops until the scheduler is cancelled; then the observer is removed from the lifecycle. */
    @Override
    public Object resume(Object result) {
        // Unlike the toolkit, the durationScale and view fields are never read, and the observer
        // is removed only when the loop ends normally rather than in a finally block.
        while (!scheduler.isCancelled()) {
            if (scheduler.takeWork()) {
                scheduler.recompose.run();
                continue;
            }
            CancellableTaskImpl task = new CancellableTaskImpl(1, UiUtils.intercepted(this));
            task.initCancellability();
            if (scheduler.park(task) && task.getResult() == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        source.removeObserver(observer);
        return Unit.INSTANCE;
    }
}
