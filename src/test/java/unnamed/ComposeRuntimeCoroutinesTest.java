/*
 * Tests the coroutine helpers in ComposeRuntimeHelpersKt with JobInstance contexts and the
 * Recorder continuation from CoroutineFilesTest, which collects what it is resumed with in
 * results. It covers how the job helpers treat a context with and without a Job, how
 * runInCoroutine either returns the body's value directly or returns COROUTINE_SUSPENDED and
 * resumes the caller later, how runFirstSuspendPhase waits on pointer events until none is
 * pressed, and how launchInScope hands its block the event scope and the caller's context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class ComposeRuntimeCoroutinesTest {
    @Test
    public void jobHelpersFollowTheContextsJob() {
        // An empty context has no Job: throwIfJobCancelled does nothing and isCoroutineActive
        // reports true, but requireCurrentJob throws.
        CoroutineContext none = EmptyCoroutineContext.INSTANCE;
        ComposeRuntimeHelpersKt.throwIfJobCancelled(none);
        assertTrue(ComposeRuntimeHelpersKt.isCoroutineActive(none));
        assertTrue(assertThrows(IllegalStateException.class, () -> ComposeRuntimeHelpersKt.requireCurrentJob(none))
                .getMessage().startsWith("Current context doesn't contain Job in it: "));
        // A JobInstance serves as the context itself; requireCurrentJob returns it, and
        // wrapWithJob keeps it as the scope's job instead of adding another.
        JobInstance job = new JobInstance(null);
        assertSame(job, ComposeRuntimeHelpersKt.requireCurrentJob(job));
        assertSame(job, ComposeRuntimeHelpersKt.wrapWithJob(job).scopeContext().get(SharedConstants.jobKey));

        // Wrapping a jobless context adds a job, which is what lets this scope be cancelled.
        WrappedScope scope = ComposeRuntimeHelpersKt.wrapWithJob(none);
        assertNotNull(scope.scopeContext().get(SharedConstants.jobKey));
        assertTrue(ComposeRuntimeHelpersKt.isScopeActive(scope));
        CancellationException cause = new CancellationException("stop");
        // After cancelScope both the scope and its context read as inactive, and
        // throwIfJobCancelled rethrows the very cause that was passed in.
        ComposeRuntimeHelpersKt.cancelScope(scope, cause);
        assertFalse(ComposeRuntimeHelpersKt.isScopeActive(scope));
        assertFalse(ComposeRuntimeHelpersKt.isCoroutineActive(scope.scopeContext()));
        assertSame(cause, assertThrows(CancellationException.class,
                () -> ComposeRuntimeHelpersKt.throwIfJobCancelled(scope.scopeContext())));
        // A WrappedScope built directly on a jobless context has no job to cancel, so cancelScope
        // throws.
        assertTrue(assertThrows(IllegalStateException.class,
                () -> ComposeRuntimeHelpersKt.cancelScope(new WrappedScope(none), cause)).getMessage()
                .startsWith("Scope cannot be cancelled because it does not have a job: "));
    }

    @Test
    public void runInCoroutineReturnsOrResumesTheCallerWithTheBodysResult() {
        JobInstance parent = new JobInstance(null);
        CoroutineFilesTest.Recorder direct = new CoroutineFilesTest.Recorder(parent);
        Object[] receiver = new Object[1];
        // A body that returns a plain value makes runInCoroutine return it directly without
        // resuming the caller, so results stays empty.
        assertEquals("x", ComposeRuntimeHelpersKt.runInCoroutine((scope, completion) -> {
            receiver[0] = scope;
            return "x";
        }, direct));
        assertEquals(List.of(), direct.results);
        // The body's scope runs under a child job of its own, not the caller's parent job.
        ActiveJob child = ((TaskScope) receiver[0]).scopeContext().get(SharedConstants.jobKey);
        assertFalse(child == parent);

        CoroutineFilesTest.Recorder later = new CoroutineFilesTest.Recorder(parent);
        Continuation<Object>[] body = new Continuation[1];
        // A body that returns COROUTINE_SUSPENDED makes runInCoroutine return the marker; the
        // caller is resumed only when the body's completion is resumed later, here with "y".
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, ComposeRuntimeHelpersKt.runInCoroutine((scope, completion) -> {
            body[0] = (Continuation<Object>) completion;
            return CoroutineMarkers.COROUTINE_SUSPENDED;
        }, later));
        assertEquals(List.of(), later.results);
        body[0].resumeWith("y");
        assertEquals(List.of("y"), later.results);
    }

    /**
     * Builds a batch with one change per argument, where true means that pointer is pressed.
     */
    private static PointerEventBatch event(boolean... pressed) {
        PointerChangeEntry[] changes = new PointerChangeEntry[pressed.length];
        for (int i = 0; i < pressed.length; i++) changes[i] = new PointerChangeEntry(pressed[i]);
        return new PointerEventBatch(Arrays.asList(changes));
    }

    @Test
    public void firstPhaseWaitsUntilNoPointerIsPressed() {
        // A fresh handler's current event needs no waiting: the phase returns Unit at once.
        PointerEventWaiter idle = new PointerEventWaiter(new PointerEventHandler());
        assertSame(Unit.INSTANCE, ComposeRuntimeHelpersKt.runFirstSuspendPhase(idle, new CoroutineFilesTest.Recorder(EmptyCoroutineContext.INSTANCE)));

        PointerEventHandler handler = new PointerEventHandler();
        // One of two pointers is pressed, so the phase must suspend.
        handler.currentEvent = event(false, true);
        PointerEventWaiter waiter = new PointerEventWaiter(handler);
        CoroutineFilesTest.Recorder caller = new CoroutineFilesTest.Recorder(EmptyCoroutineContext.INSTANCE);
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, ComposeRuntimeHelpersKt.runFirstSuspendPhase(waiter, caller));
        // A batch that still has a pressed pointer leaves the caller waiting; only the batch with
        // every pointer released resumes it with Unit.
        waiter.dispatch(event(true));
        assertEquals(List.of(), caller.results);
        waiter.dispatch(event(false, false));
        assertEquals(List.of(Unit.INSTANCE), caller.results);
    }

    @Test
    public void launchInScopeRunsTheBlockOnTheEventScopeInTheCallersContext() {
        PointerEventWaiter waiter = new PointerEventWaiter(new PointerEventHandler());
        JobInstance job = new JobInstance(null);
        CoroutineFilesTest.Recorder caller = new CoroutineFilesTest.Recorder(job);
        Object[] seen = new Object[2];
        // The block receives the waiter as its scope and runs with the caller's context, here the
        // job.
        ComposeRuntimeHelpersKt.launchInScope(new PointerInputSession(waiter), (scope, completion) -> {
            seen[0] = scope;
            seen[1] = ((Continuation<?>) completion).getContext();
            return "done";
        }, caller);
        assertSame(waiter, seen[0]);
        assertSame(job, seen[1]);
    }
}
