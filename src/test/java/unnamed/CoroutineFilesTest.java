/*
 * Tests hand-written continuation state machines against the coroutine helpers. AwaitHelper
 * suspends on SuspendHelper and then returns the value it is resumed with. Recorder stands in for
 * a caller and collects every result it receives, and resumeFromWorker completes the parked frame
 * from a second thread. The tests check that runBlocking returns the worker's value or rethrows
 * its failure, follow the bare suspend-and-resume handshake, check that ScopedRunner hands its
 * collector to the source, and check that WrappedNode passes its body's result on to the caller.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class CoroutineFilesTest {
    /** A suspend lambda: awaits SuspendHelper's one suspend method, then returns what it was resumed with. */
    static final class AwaitHelper extends ContinuationBase implements EffectBlock {
        final SuspendHelper helper;
        /**
         * The value is 0 before the first resume and 1 after the helper has been called, so a
         * second resume skips straight to unwrapping the delivered result.
         */
        int label;

        AwaitHelper(SuspendHelper helper, Continuation<Object> completion) {
            super(completion);
            this.helper = helper;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            // Builds a new frame that shares the helper but is bound to the given completion, so
            // each start has its own label.
            return (Continuation) new AwaitHelper(helper, (Continuation<Object>) completion);
        }

        @Override
        public Object resume(Object result) {
            if (label == 0) {
                label = 1;
                // The frame passes itself as the continuation, so when the helper is resumed later
                // this method runs again with label 1 and the delivered value.
                result = helper.invokeSuspend(this);
                if (result == CoroutineMarkers.COROUTINE_SUSPENDED) return result;
            }
            // A failure built with ResultKt.createFailure is rethrown here, which is how the
            // second runBlocking raises IllegalStateException.
            ResultKt.throwOnFailure(result);
            return result;
        }
    }

    /** A caller continuation that records each result it is resumed with. */
    static final class Recorder implements DelegateSource {
        final CoroutineContext context;
        final List<Object> results = new ArrayList<>();

        Recorder(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    /** Resumes the helper's parked frame from another thread once it is there. */
    private static void resumeFromWorker(SuspendHelper helper, Object result) {
        new Thread(() -> {
            while (helper.parked == null) Thread.onSpinWait();
            helper.parked.resumeWith(result);
        }).start();
    }

    @Test
    public void blockingRunReturnsTheResultComputedOnAnotherThreadAndRethrowsItsFailure() {
        SuspendHelper helper = new SuspendHelper();
        resumeFromWorker(helper, 42);
        // runBlocking blocks the test thread until the worker resumes the parked frame with 42,
        // then returns that value.
        assertEquals(42, KotlinHelpers.runBlocking(new AwaitHelper(helper, null)));

        SuspendHelper failing = new SuspendHelper();
        resumeFromWorker(failing, ResultKt.createFailure(new IllegalStateException("no fix")));
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> KotlinHelpers.runBlocking(new AwaitHelper(failing, null)));
        assertEquals("no fix", thrown.getMessage());
    }

    @Test
    public void suspendHelperSuspendsOnceAndResumesItsCallerWithTheStoredResult() {
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        SuspendHelper helper = new SuspendHelper();
        AwaitHelper frame = new AwaitHelper(helper, caller);
        // The first resume suspends and leaves the caller untouched; the frame waits in
        // helper.parked.
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, frame.resume(Unit.INSTANCE));
        SuspendContinuation parked = helper.parked;
        assertEquals(List.of(), caller.results);
        // Resuming the parked continuation finishes the frame, and the frame hands "stored" on to
        // its completion, the Recorder.
        parked.resumeWith("stored");
        assertEquals(List.of("stored"), caller.results);
        // The parked reference is not cleared after it has been resumed.
        assertSame(parked, helper.parked);
    }

    @Test
    public void collectingScopedRunnerCollectsItsSource() {
        List<Object> emitted = new ArrayList<>();
        Collector collector = (value, continuation) -> emitted.add(value);
        FlowSource source = (into, continuation) -> {
            into.emit("a", continuation);
            into.emit("b", continuation);
            return "last";
        };
        ScopedRunner runner = new ScopedRunner(source, null, 0, 0);
        // collect passes the collector to the source and returns Unit when the source returns
        // without suspending; the source's own value "last" is not passed on.
        assertSame(Unit.INSTANCE, runner.collect(collector, null));
        assertEquals(List.of("a", "b"), emitted);

        ScopedRunner suspending = new ScopedRunner((into, continuation) -> CoroutineMarkers.COROUTINE_SUSPENDED, null, 0, 0);
        // When the source returns the suspended marker, collect returns that marker as it is.
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, suspending.collect(collector, null));
    }

    @Test
    public void scopeCoroutineResumesItsCallerWithTheBodysResult() {
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        WrappedNode scope = new WrappedNode(caller, ExecutionContext.of(caller.getContext()));
        SuspendHelper helper = new SuspendHelper();
        // Starting the scope runs the body up to its suspension in the helper, so the caller has
        // nothing yet.
        scope.start(new AwaitHelper(helper, null));
        assertEquals(List.of(), caller.results);
        // Resuming the body completes the scope, which then resumes the caller with the body's
        // value.
        helper.parked.resumeWith("body result");
        assertEquals(List.of("body result"), caller.results);
    }
}
