/*
 * Runs SettingsActions directly, one int kind per test, with its target and state fields set by
 * hand. Kind 1 shares the saved locations as a JSON file through a chooser, with the Activity as
 * target. Kind 2 calls its callback only while the target location state is enabled. Kind 3 trims
 * the name in a text field state and passes only a non-blank result to the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActionsTest {
    /**
     * A minimal MutableState that keeps one value in a field, so state can be supplied without
     * composition.
     */
    static MutableState holding(Object initial) {
        return new MutableState() {
            Object value = initial;

            public Object getValue() {
                return value;
            }

            public void setValue(Object newValue) {
                value = newValue;
            }
        };
    }

    /**
     * The kind goes to the constructor; target and state are plain fields that must be set before
     * run().
     */
    private static SettingsActions action(int kind, Object target, Object state) {
        SettingsActions action = new SettingsActions(kind);
        action.target = target;
        action.state = state;
        return action;
    }

    @Test
    public void shareWritesJsonAndOffersItThroughAChooser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LocationEntry> places = List.of(new LocationEntry("Hut", "Trail 1", 2883.5, 1700000000000L, 45.9, 7.7));
        action(1, activity, holding(places)).run();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/json", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://nl.marcel.peakping.fileprovider/share/peakping_locations.json", uri.toString());
        // Reads back the file the action wrote under the cache directory's share folder, the path
        // the uri above points to.
        String json = Files.readString(new File(activity.getCacheDir(), "share/peakping_locations.json").toPath());
        // A JSON round trip keeps all six fields of the entry.
        LocationEntry read = JsonUtils.fromJson(json).get(0);
        assertEquals("Hut", read.name);
        assertEquals("Trail 1", read.address);
        assertEquals(2883.5, read.elevation, 0.0);
        assertEquals(1700000000000L, read.timestamp);
        assertEquals(45.9, read.latitude, 0.0);
        assertEquals(7.7, read.longitude, 0.0);
    }

    @Test
    public void callbackRunsOnlyWhileLocationIsEnabled() {
        List<String> calls = new ArrayList<>();
        LocationListState state = LocationListState.INITIAL.copy();
        // The state starts enabled, so the first run reaches the callback.
        SettingsActions refresh = action(2, state, (ActionLambda) () -> calls.add("run"));
        refresh.run();
        // Once disabled, the second run does nothing, so calls holds one item.
        state.enabled = false;
        refresh.run();
        assertEquals(List.of("run"), calls);
    }

    @Test
    public void nameIsTrimmedAndABlankOneDropped() {
        List<Object> names = new ArrayList<>();
        ContentLambda save = name -> names.add(name);
        // A name of spaces and a tab is dropped; the second name reaches the callback trimmed.
        action(3, save, holding(new TextFieldState(" \t ", 0L))).run();
        action(3, save, holding(new TextFieldState("  Summit cross ", 0L))).run();
        assertEquals(List.of("Summit cross"), names);
    }
}
