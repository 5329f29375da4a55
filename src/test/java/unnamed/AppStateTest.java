/*
 * Drives MainActivity under Robolectric and checks its appState against the "peakping_prefs"
 * shared preferences and the shadowed platform services. Before every test, reset takes the
 * Robolectric application and calls LocationTrackerTest.resetTracker, and each test then builds
 * its own activity. Saved locations are read back as JSON by a second activity, a simulated fix
 * travels through the main looper into the location state, clicks on the theme trigger step the
 * mode and palette, and setFloatingWindow first opens the overlay settings and only with overlay
 * permission starts or stops FloatingWindowService.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import java.util.List;

import nl.marcel.peakping.FloatingWindowService;
import nl.marcel.peakping.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowLooper;

/** The start's app state: kept in the preferences, following the location, the theme trigger and the floating window. */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    /**
     * The Robolectric application, used to reach shadows, system services and the shared
     * preferences.
     */
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        LocationTrackerTest.resetTracker();
    }

    @Test
    public void savedLocationsSurviveARestartAsJson() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().appState.setSavedLocations(List.of(new LocationEntry("Top", "Alp 1", 2500.5, 42L, 46.0, 7.5)));
        // The first activity goes through pause, stop and destroy before the preferences are read,
        // so the check sees what it had stored by the end of its lifecycle.
        first.pause().stop().destroy();
        String json = app.getSharedPreferences("peakping_prefs", 0).getString("saved_locations", "");
        // The check only asks for an array whose text holds the quoted name; the message argument
        // prints the stored string if it fails.
        assertTrue(json, json.startsWith("[") && json.contains("\"Top\""));

        // A second activity built from scratch has only the preferences to go on, so its list must
        // come back from the JSON alone.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<?> saved = (List<?>) second.appState.savedLocations.getValue();
        assertEquals(1, saved.size());
        LocationEntry entry = (LocationEntry) saved.get(0);
        assertEquals("Top", entry.name);
        // Delta 0.0: elevation and longitude must come back from JSON exactly.
        assertEquals(2500.5, entry.elevation, 0.0);
        assertEquals(7.5, entry.longitude, 0.0);
    }

    @Test
    public void aLocationFromThePlatformReachesTheAppState() {
        // Granted before the activity is built, so the permission is already held when it starts.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(LocationTrackerTest.fix(46.02, 7.75, 3000));
        // Draining the main looper lets the posted delivery of the fix run before the state is
        // read.
        ShadowLooper.idleMainLooper();
        LocationListState state = (LocationListState) activity.appState.location.getValue();
        assertTrue(state.hasLocation);
        assertEquals(46.02, state.latitude, 1e-9);
    }

    @Test
    public void themeTriggerCyclesAndStoresTheTheme() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The trigger is the parent of the view that shows "Theme", found by StartTest.findText in
        // the decor view.
        View trigger = (View) StartTest.findText(activity.getWindow().getDecorView(), "Theme").getParent();
        // Each click must move one step along this order, and the third step lands on SYSTEM.
        ThemeMode[] expected = {ThemeMode.DARK, ThemeMode.LIGHT, ThemeMode.SYSTEM};
        for (ThemeMode mode : expected) {
            trigger.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(mode, activity.appState.theme.getValue());
            // The preference holds the enum name, for example "DARK" after the first click.
            assertEquals(mode.name(), app.getSharedPreferences("peakping_prefs", 0).getString("theme", null));
            // Only DARK maps to the dark palette, so LIGHT and SYSTEM are both compared with new
            // AppPalette(false).background.
            assertEquals(new AppPalette(mode == ThemeMode.DARK).background, ((AppPalette) activity.appState.palette.getValue()).background);
        }
    }

    @Test
    public void floatingWindowSettingStartsAndStopsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setFloatingWindow(true);
        // Without overlay permission the call only opens the system overlay settings screen and
        // starts no service.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(app).getNextStartedService());
        // Once drawing overlays is allowed, the same call starts the service.
        ShadowSettings.setCanDrawOverlays(true);
        activity.setFloatingWindow(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), started.getComponent().getClassName());
        // Turning it off stops the service and stores false; the default of true in getBoolean
        // makes the check fail if nothing was written.
        activity.setFloatingWindow(false);
        assertEquals(FloatingWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(false, app.getSharedPreferences("peakping_prefs", 0).getBoolean("floating_window", true));
    }
}
