// Stand-in for Kotlin runtime helpers.
package unnamed;

import java.io.Closeable;
import java.util.concurrent.locks.LockSupport;

import kotlin.ResultKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** Closes the resource; a failure while closing is added to the one already thrown. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /**
     * Starts block(scope, completion) in a new coroutine whose job is a child of the scope's job,
     * dispatched on the main Looper unless the context has its own dispatcher. Mask bit 1: no context.
     */
    public static ActiveJob launch(TaskScope scope, ExecutionContext context, EffectBlock block, int mask) {
        CoroutineContext parent = scope.scopeContext();
        if ((mask & 1) == 0) parent = parent.plus(context);
        if (parent.get(ContinuationInterceptor.Key) == null) parent = parent.plus(DefaultDelays.INSTANCE);
        BaseCoroutine coroutine = new BaseCoroutine(ExecutionContext.of(parent), true);
        coroutine.start(block);
        return coroutine.job;
    }

    /**
     * Runs block(coroutine, completion) and parks until it completes, on whatever thread resumes it;
     * returns its result or throws its failure.
     */
    public static Object runBlocking(EffectBlock block) {
        BlockingContinuation coroutine = new BlockingContinuation(ExecutionContext.of(EmptyCoroutineContext.INSTANCE), true);
        coroutine.waiter = Thread.currentThread();
        coroutine.start(block);
        while (!coroutine.completed) LockSupport.park(coroutine);
        ResultKt.throwOnFailure(coroutine.state);
        return coroutine.state;
    }
}
