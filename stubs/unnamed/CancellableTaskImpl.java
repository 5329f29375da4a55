// Stand-in for the coroutine library's cancellable continuation: resumes its delegate once, never after its job is cancelled.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class CancellableTaskImpl implements CancellableTask {
    private static final int PENDING = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private static final int CANCELLED = 3;

    public final Continuation<Object> delegate;
    public final CoroutineContext context;
    private final Runnable cancelHandler = this::cancel;
    private int state = PENDING;
    private Object result;

    public CancellableTaskImpl(int mode, Continuation<Object> delegate) {
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** Cancelling the context's job from now on drops the resume. */
    public void initCancellability() {
        ActiveJob job = context.get(SharedConstants.jobKey);
        if (job != null) ((JobInstance) job).invokeOnCancel(cancelHandler);
    }

    /** The value when resumed already; else COROUTINE_SUSPENDED, and a later resume goes to the delegate. */
    public synchronized Object getResult() {
        if (state == RESUMED) return result;
        if (state == PENDING) state = SUSPENDED;
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }

    @Override
    public void resumeWith(Object value) {
        boolean suspended;
        synchronized (this) {
            if (state == RESUMED || state == CANCELLED) return;
            suspended = state == SUSPENDED;
            state = RESUMED;
            result = value;
        }
        ActiveJob job = context.get(SharedConstants.jobKey);
        if (job != null) ((JobInstance) job).removeHandler(cancelHandler);
        if (suspended) delegate.resumeWith(value);
    }

    private synchronized void cancel() {
        if (state != RESUMED) state = CANCELLED;
    }
}
