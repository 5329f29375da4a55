// Stand-in for the coroutine library's base of suspend frames and suspend lambdas written in Java.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The Kotlin runtime's frame: resumeWith runs the hook resume(result) and, when it returns a value
 * instead of COROUTINE_SUSPENDED, completes the completion continuation with it.
 */
public abstract class ContinuationBase extends ContinuationImpl implements ContinuationRef {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }

    /** The frame's body from its saved label; returns its value or COROUTINE_SUSPENDED. */
    public abstract Object resume(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }

    /** A suspend lambda's call (an EffectBlock): a fresh copy bound to the completion runs until it suspends. */
    public Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Continuation<?>) create(receiver, (Continuation<?>) completion)).resume(UnitValue.INSTANCE);
    }
}
