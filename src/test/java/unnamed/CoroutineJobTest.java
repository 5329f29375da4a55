/*
 * Tests the job lifecycle of coroutines launched on the Robolectric main looper. DelayThenLog
 * suspends on a cancellable task, which the interceptor in its context schedules to resume after
 * 500 ms, and idleFor moves the paused looper clock forward to fire it. One test checks the exact
 * 500 ms boundary and that cancelling a job before its delay ends stops the log entry. The other
 * checks that cancelling a parent JobInstance cancels a child launched in its scope and gives the
 * child the same cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineJobTest {
    /** A suspend lambda written as the app's effect lambdas are: waits 500 ms (as MapUtils.delayCoroutine does), then logs its name. */
    static final class DelayThenLog extends ContinuationBase implements EffectBlock {
        final List<String> log;
        final String name;
        /**
         * The value is 0 on the first entry and 1 once the delay has been scheduled; the task's
         * resumption comes back with 1 and goes on to logging.
         */
        int label;

        DelayThenLog(List<String> log, String name, Continuation<Object> completion) {
            super(completion);
            this.log = log;
            this.name = name;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            return (Continuation) new DelayThenLog(log, name, (Continuation<Object>) completion);
        }

        @Override
        public Object resume(Object result) {
            if (label == 0) {
                label = 1;
                CancellableTaskImpl task = new CancellableTaskImpl(1, UiUtils.intercepted(this));
                task.initCancellability();
                ((DelayProvider) task.context.get(LayoutConstants.INTERCEPTOR_KEY)).scheduleResumeAfterDelay(500, task);
                // While the delay is pending this is the suspended marker, and the frame returns
                // it so that the launcher treats the coroutine as suspended.
                Object value = task.getResult();
                if (value == CoroutineMarkers.COROUTINE_SUSPENDED) return value;
            }
            // Reached only after the task resumes the frame; a cancelled job never gets here, and
            // the cancellation tests rely on that.
            log.add(name);
            return Unit.INSTANCE;
        }
    }

    static void idleFor(long millis) {
        // Moves the paused main looper clock forward by millis and runs every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchedLambdaResumesAfterItsDelayOnTheLooperUnlessItsJobIsCancelled() {
        List<String> log = new ArrayList<>();
        WrappedScope scope = new WrappedScope(new JobInstance(null));
        ActiveJob job = KotlinHelpers.launch(scope, null, new DelayThenLog(log, "after delay", null), 1);
        // At 499 ms the delayed resume is still pending and the job is active; one more
        // millisecond fires it and the job completes.
        idleFor(499);
        assertTrue(log.isEmpty());
        assertTrue(job.isActive());
        idleFor(1);
        assertEquals(List.of("after delay"), log);
        assertFalse(job.isActive());

        ActiveJob cancelled = KotlinHelpers.launch(scope, null, new DelayThenLog(log, "after delay", null), 1);
        // The job is cancelled at 100 ms; even after a further 1000 ms, well past its 500 ms, the
        // log still holds only the first entry.
        idleFor(100);
        cancelled.cancel(null);
        idleFor(1000);
        assertEquals(1, log.size());
    }

    @Test
    public void cancellingTheScopesJobCancelsItsChildren() {
        List<String> log = new ArrayList<>();
        JobInstance parent = new JobInstance(null);
        ActiveJob child = KotlinHelpers.launch(new WrappedScope(parent), null, new DelayThenLog(log, "after delay", null), 1);
        idleFor(100);
        CancellationException cause = new CancellationException("left composition");
        // Only the parent is cancelled here; the child's state shows that the cancellation spread
        // down to it.
        parent.cancel(cause);
        assertFalse(child.isActive());
        // The child reports the exception instance given to the parent, not a copy or a new
        // exception.
        assertSame(cause, child.cancellationCause());
        idleFor(1000);
        assertTrue(log.isEmpty());
    }
}
