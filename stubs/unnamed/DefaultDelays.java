// Stand-in for the coroutine library's main dispatcher: dispatches and delays on the main Looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class DefaultDelays extends AbstractCoroutineContextElement implements ContinuationInterceptor, ContextElement, DelayProvider {
    public static final DefaultDelays INSTANCE = new DefaultDelays();

    private DefaultDelays() {
        super(ContinuationInterceptor.Key);
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** A continuation whose resumes are posted to the main Looper. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        Continuation<Object> target = (Continuation<Object>) continuation;
        Resumable dispatched = new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                mainHandler().post(() -> target.resumeWith(result));
            }
        };
        return (Continuation<T>) (Continuation<?>) dispatched;
    }

    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableTask task) {
        // Unlike the coroutine library's main dispatcher, which removes its posted callback when
        // the waiting task is cancelled, this resume is never taken back off the Looper.
        mainHandler().postDelayed(() -> task.resume(UnitValue.INSTANCE), timeMillis);
    }
}
