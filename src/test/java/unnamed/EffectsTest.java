package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.marcel.peakping.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /** An effect's suspend lambda: waits 500 ms on the looper, then logs its name. */
    static final class DelayThenLog extends ContinuationBase implements EffectBlock {
        final List<String> log;
        final String name;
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
                DefaultDelays.INSTANCE.scheduleResumeAfterDelay(500, task);
                Object value = task.getResult();
                if (value == CoroutineMarkers.COROUTINE_SUSPENDED) return value;
            }
            log.add(name);
            return Unit.INSTANCE;
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchedEffectRunsAfterItsDelayAndIsCancelledWhenItsKeyChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> log = new ArrayList<>();
        MutableState key = StateHelpers.createMutableState("first", null);
        new ComposeHostView(activity, (c, changed) -> {
            String current = (String) key.getValue();
            ComposeFunctions.LaunchedEffect((Composer) c, new DelayThenLog(log, current, null), current);
            return Unit.INSTANCE;
        });
        idleFor(499);
        assertEquals(List.of(), log);
        idleFor(1);
        assertEquals(List.of("first"), log);

        key.setValue("second");
        idleFor(300);
        key.setValue("third");
        idleFor(300);
        assertEquals(List.of("first"), log);
        idleFor(200);
        assertEquals(List.of("first", "third"), log);
    }

    @Test
    public void launcherStartsForAResultThatTheActivityRoutesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        ActivityResultContract getContent = new ActivityResultContract() {
            public Intent createIntent(Context context, Object input) {
                return new Intent(Intent.ACTION_GET_CONTENT).setType((String) input);
            }

            public Object parseResult(int resultCode, Intent intent) {
                return resultCode == Activity.RESULT_OK ? intent.getData() : null;
            }
        };
        ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        activity.host = new ComposeHostView(activity, (c, changed) -> {
            launcher[0] = ComposeFunctions.rememberLauncherForActivityResult(getContent, results::add, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        launcher[0].setMimeType("application/json");
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals("application/json", started.getType());
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/places.json")));
        assertEquals(List.of(Uri.parse("content://x/places.json")), results);
    }
}
