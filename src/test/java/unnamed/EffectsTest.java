/*
 * Tests two composition effects inside a ComposeHostView, using DelayThenLog's 500 ms delay and
 * CoroutineJobTest.idleFor for timing. LaunchedEffect starts its coroutine again when its key
 * changes and cancels the coroutine it started before. rememberLauncherForActivityResult returns a
 * launcher whose started activity sends its result back through the activity to the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import nl.marcel.peakping.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    @Test
    public void launchedEffectRunsAfterItsDelayAndIsCancelledWhenItsKeyChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> log = new ArrayList<>();
        MutableState key = StateHelpers.createMutableState("first", null);
        new ComposeHostView(activity, (c, changed) -> {
            String current = (String) key.getValue();
            // The key is both the effect's key and the name it logs, so the log shows which run of
            // the effect finished.
            ComposeFunctions.LaunchedEffect((Composer) c, new CoroutineJobTest.DelayThenLog(log, current, null), current);
            return Unit.INSTANCE;
        });
        CoroutineJobTest.idleFor(499);
        assertEquals(List.of(), log);
        CoroutineJobTest.idleFor(1);
        assertEquals(List.of("first"), log);

        // Trace: "second" starts at t=500 and would log at 1000; at t=800 "third" replaces it and
        // would log at 1300. So at t=1100 "second" has been cancelled without logging, and at
        // t=1300 "third" logs.
        key.setValue("second");
        CoroutineJobTest.idleFor(300);
        key.setValue("third");
        CoroutineJobTest.idleFor(300);
        assertEquals(List.of("first"), log);
        CoroutineJobTest.idleFor(200);
        assertEquals(List.of("first", "third"), log);
    }

    @Test
    public void launcherStartsForAResultThatTheActivityRoutesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        // The contract turns the input into a GET_CONTENT intent of that MIME type; an OK result
        // parses to the returned data Uri and any other code to null.
        ActivityResultContract getContent = new ActivityResultContract() {
            public Intent createIntent(Context context, Object input) {
                return new Intent(Intent.ACTION_GET_CONTENT).setType((String) input);
            }

            public Object parseResult(int resultCode, Intent intent) {
                return resultCode == Activity.RESULT_OK ? intent.getData() : null;
            }
        };
        ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        // The composition is stored in the activity's host field, which is the route the result
        // takes on its way back to the launcher.
        activity.host = new ComposeHostView(activity, (c, changed) -> {
            // The one-slot array lets the content lambda hand the remembered launcher out;
            // results::add receives each parsed result.
            launcher[0] = ComposeFunctions.rememberLauncherForActivityResult(getContent, results::add, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        launcher[0].launch("application/json");
        ShadowActivity shadow = shadowOf(activity);
        // The shadow records the intent that was started for a result, and its type shows the
        // launch input went through createIntent.
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals("application/json", started.getType());
        // Delivering an OK result to the activity makes the contract parse it and the callback add
        // the data Uri.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/places.json")));
        assertEquals(List.of(Uri.parse("content://x/places.json")), results);
    }
}
