package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class ComposeRuntimeCoroutinesTest {
    /** A caller continuation that records how it was resumed. */
    private static final class Caller implements Continuation<Object> {
        final CoroutineContext context;
        Object result = "none";

        Caller(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void jobHelpersFollowTheContextsJob() {
        CoroutineContext none = EmptyCoroutineContext.INSTANCE;
        ComposeRuntimeHelpersKt.throwIfJobCancelled(none);
        assertTrue(ComposeRuntimeHelpersKt.isCoroutineActive(none));
        assertTrue(assertThrows(IllegalStateException.class, () -> ComposeRuntimeHelpersKt.requireCurrentJob(none))
                .getMessage().startsWith("Current context doesn't contain Job in it: "));
        JobInstance job = new JobInstance(null);
        assertSame(job, ComposeRuntimeHelpersKt.requireCurrentJob(job));
        assertSame(job, ComposeRuntimeHelpersKt.wrapWithJob(job).scopeContext().get(SharedConstants.jobKey));

        WrappedScope scope = ComposeRuntimeHelpersKt.wrapWithJob(none);
        assertNotNull(scope.scopeContext().get(SharedConstants.jobKey));
        assertTrue(ComposeRuntimeHelpersKt.isScopeActive(scope));
        CancellationException cause = new CancellationException("stop");
        ComposeRuntimeHelpersKt.cancelScope(scope, cause);
        assertFalse(ComposeRuntimeHelpersKt.isScopeActive(scope));
        assertFalse(ComposeRuntimeHelpersKt.isCoroutineActive(scope.scopeContext()));
        assertSame(cause, assertThrows(CancellationException.class,
                () -> ComposeRuntimeHelpersKt.throwIfJobCancelled(scope.scopeContext())));
        assertTrue(assertThrows(IllegalStateException.class,
                () -> ComposeRuntimeHelpersKt.cancelScope(new WrappedScope(none), cause)).getMessage()
                .startsWith("Scope cannot be cancelled because it does not have a job: "));
    }

    @Test
    public void runInCoroutineReturnsOrResumesTheCallerWithTheBodysResult() {
        JobInstance parent = new JobInstance(null);
        Caller direct = new Caller(parent);
        Object[] receiver = new Object[1];
        assertEquals("x", ComposeRuntimeHelpersKt.runInCoroutine((scope, completion) -> {
            receiver[0] = scope;
            return "x";
        }, direct));
        assertEquals("none", direct.result);
        ActiveJob child = ((TaskScope) receiver[0]).scopeContext().get(SharedConstants.jobKey);
        assertFalse(child == parent);

        Caller later = new Caller(parent);
        Continuation<Object>[] body = new Continuation[1];
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, ComposeRuntimeHelpersKt.runInCoroutine((scope, completion) -> {
            body[0] = (Continuation<Object>) completion;
            return CoroutineMarkers.COROUTINE_SUSPENDED;
        }, later));
        assertEquals("none", later.result);
        body[0].resumeWith("y");
        assertEquals("y", later.result);
    }

    private static PointerEventBatch event(boolean... pressed) {
        PointerChangeEntry[] changes = new PointerChangeEntry[pressed.length];
        for (int i = 0; i < pressed.length; i++) changes[i] = new PointerChangeEntry(pressed[i]);
        return new PointerEventBatch(Arrays.asList(changes));
    }

    @Test
    public void firstPhaseWaitsUntilNoPointerIsPressed() {
        PointerEventWaiter idle = new PointerEventWaiter(new PointerEventHandler());
        assertSame(Unit.INSTANCE, ComposeRuntimeHelpersKt.runFirstSuspendPhase(idle, new Caller(EmptyCoroutineContext.INSTANCE)));

        PointerEventHandler handler = new PointerEventHandler();
        handler.currentEvent = event(false, true);
        PointerEventWaiter waiter = new PointerEventWaiter(handler);
        Caller caller = new Caller(EmptyCoroutineContext.INSTANCE);
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, ComposeRuntimeHelpersKt.runFirstSuspendPhase(waiter, caller));
        waiter.dispatch(event(true));
        assertEquals("none", caller.result);
        waiter.dispatch(event(false, false));
        assertSame(Unit.INSTANCE, caller.result);
    }

    @Test
    public void launchInScopeRunsTheBlockOnTheEventScopeInTheCallersContext() {
        PointerEventWaiter waiter = new PointerEventWaiter(new PointerEventHandler());
        JobInstance job = new JobInstance(null);
        Caller caller = new Caller(job);
        Object[] seen = new Object[2];
        ComposeRuntimeHelpersKt.launchInScope(new PointerInputSession(waiter), (scope, completion) -> {
            seen[0] = scope;
            seen[1] = ((Continuation<?>) completion).getContext();
            return "done";
        }, caller);
        assertSame(waiter, seen[0]);
        assertSame(job, seen[1]);
    }
}
