// Stand-in for the coroutine library's Job: active until cancelled or completed; cancelling it cancels its children.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;

public class JobInstance extends AbstractCoroutineContextElement implements ActiveJob {
    private final JobInstance parent;
    private final Runnable parentCancelled;
    /** Children and suspended tasks, told when this job is cancelled. */
    private final Set<Runnable> cancelHandlers = new LinkedHashSet<>();
    private CancellationException cause;
    private boolean completed;

    public JobInstance(ActiveJob parent) {
        super(SharedConstants.jobKey);
        this.parent = (JobInstance) parent;
        parentCancelled = () -> cancel(this.parent.cancellationCause());
        if (parent != null) this.parent.invokeOnCancel(parentCancelled);
    }

    @Override
    public synchronized boolean isActive() {
        return cause == null && !completed;
    }

    @Override
    public synchronized CancellationException cancellationCause() {
        if (cause != null) return cause;
        return new CancellationException(completed ? "Job has completed normally" : "Job is still active");
    }

    @Override
    public void cancel(CancellationException cause) {
        ArrayList<Runnable> handlers;
        synchronized (this) {
            if (this.cause != null) return;
            this.cause = cause != null ? cause : new CancellationException("Job was cancelled");
            handlers = new ArrayList<>(cancelHandlers);
            cancelHandlers.clear();
        }
        for (Runnable handler : handlers) handler.run();
        detachIfDone();
    }

    /** Runs the handler when this job is cancelled, or at once when it already is. */
    public void invokeOnCancel(Runnable handler) {
        synchronized (this) {
            if (cause == null) {
                cancelHandlers.add(handler);
                return;
            }
        }
        handler.run();
    }

    public void removeHandler(Runnable handler) {
        synchronized (this) {
            cancelHandlers.remove(handler);
        }
        detachIfDone();
    }

    /** Marks the body finished; the job leaves its parent once its own children have left. */
    public void complete() {
        synchronized (this) {
            completed = true;
        }
        detachIfDone();
    }

    private void detachIfDone() {
        synchronized (this) {
            if (!(completed || cause != null) || !cancelHandlers.isEmpty()) return;
        }
        if (parent != null) parent.removeHandler(parentCancelled);
    }
}
