// Stand-in for the coroutine library's base coroutine: a job in its own context, and the completion of its body.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public class BaseCoroutine implements TaskScope {
    public final JobInstance job;
    public final ExecutionContext context;
    /** The body's final result (a kotlin.Result.Failure when it failed), set once completed. */
    public Object state;
    public volatile boolean completed;

    /** The continuation the body completes: records the final state, then runs the hooks. */
    public final Resumable completion = new Resumable() {
        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            state = result;
            completed = true;
            job.complete();
            update(result);
        }
    };

    public BaseCoroutine(ExecutionContext parentContext, boolean active) {
        job = new JobInstance(parentContext.get(SharedConstants.jobKey));
        context = ExecutionContext.of(parentContext.plus(job));
    }

    @Override
    public ExecutionContext scopeContext() {
        return context;
    }

    /** Runs block(this, completion) through the context's dispatcher; not at all once the job is cancelled. */
    public void start(EffectBlock block) {
        Resumable starter = new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object ignored) {
                if (!job.isActive()) return;
                Object result;
                try {
                    result = block.invoke(BaseCoroutine.this, completion);
                } catch (Throwable failure) {
                    result = ResultKt.createFailure(failure);
                }
                if (result != CoroutineMarkers.COROUTINE_SUSPENDED) completion.resumeWith(result);
            }
        };
        ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
        Continuation<Object> first = interceptor == null ? starter : interceptor.interceptContinuation(starter);
        first.resumeWith(UnitValue.INSTANCE);
    }

    /** Hook after the body completed through its completion; by default the after-completion hook. */
    public void update(Object state) {
        resumeWith(state);
    }

    /** Hook after completion: a failure that no caller receives is thrown (not a cancellation). */
    public void resumeWith(Object state) {
        if (state instanceof Result.Failure && !(((Result.Failure) state).exception instanceof CancellationException)) {
            ResultKt.throwOnFailure(state);
        }
    }
}
