/*
 * Opens MainActivity on tab 2, the settings screen, with fine location granted, and drives its
 * rows by clicking them. Each test checks that a choice lands in the app state and in the
 * "peakping_prefs" shared preferences under its key. It also checks the choice takes effect in
 * what the app shows or does: background color, units, bar labels, a started or stopped service,
 * or a new GPS request. The tracker is reset before an activity is built, since LocationTracker's
 * state is static and read by every activity. Rows are located from their label text through
 * parent views, so the helpers depend on how the screen nests them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import java.util.Date;
import java.util.List;

import nl.marcel.peakping.FloatingWindowService;
import nl.marcel.peakping.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

/** The settings screen through the start's Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private MainActivity activity;
    private View root;

    @Before
    public void openSettings() {
        LocationTrackerTest.resetTracker();
        // Granted before the activity is built; the slider test reads the GPS requests made under
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        activity.appState.selectedTab.setValue(2);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The label's parent is the row, and clicks on the row act on its control.
     */
    private View row(String label) {
        return (View) StartTest.findText(root, label).getParent();
    }

    private int screenBackground() {
        // The screen's container is the parent of the "Settings" title's row; its background is a
        // GradientDrawable whose color is compared with the palette.
        View screen = (View) row("Settings").getParent();
        return ((GradientDrawable) screen.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void themeAndUnitRadiosStoreTheChoiceAndTakeEffect() {
        // The light palette is the default.
        assertEquals(ColorUtils.toArgb(new AppPalette(false).background), screenBackground());
        row("Dark").performClick();
        ShadowLooper.idleMainLooper();
        assertSame(ThemeMode.DARK, activity.appState.theme.getValue());
        assertEquals("DARK", activity.getSharedPreferences("peakping_prefs", 0).getString("theme", null));
        assertEquals(ColorUtils.toArgb(new AppPalette(true).background), screenBackground());

        // A saved entry gives the Saved tab an elevation on which to check the unit.
        activity.appState.savedLocations.setValue(List.of(new LocationEntry("Hut", "", 123.0, 1_700_000_000_000L, 46.5, 7.9)));
        row("Imperial (ft)").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("IMPERIAL", activity.getSharedPreferences("peakping_prefs", 0).getString("units", null));
        activity.appState.selectedTab.setValue(0);
        ShadowLooper.idleMainLooper();
        String date = LocationScreens.dateFormat.format(new Date(1_700_000_000_000L));
        // 123 m reads as 403 ft once imperial units are chosen.
        assertNotNull(StartTest.findText(root, "403 ft  \u00b7  " + date));
    }

    @Test
    public void switchesHideTheBarLabelsAndStartAndStopTheFloatingWindow() {
        assertNotNull(StartTest.findText(root, "Saved"));
        row("Show bottom bar labels").performClick();
        ShadowLooper.idleMainLooper();
        // With labels off, the bottom bar's "Saved" and "Map" texts are gone.
        assertNull(StartTest.findText(root, "Saved"));
        assertNull(StartTest.findText(root, "Map"));
        assertFalse(StartTest.find(row("Show bottom bar labels"), Switch.class, null).isChecked());

        // Allowing overlays lets the switch start the floating window service.
        ShadowSettings.setCanDrawOverlays(true);
        // This switch sits one level above the label's parent, so it is searched in the row's
        // parent.
        View floatingRow = (View) row("Floating elevation window").getParent();
        StartTest.find(floatingRow, Switch.class, null).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(FloatingWindowService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(StartTest.find((View) row("Floating elevation window").getParent(), Switch.class, null).isChecked());
        StartTest.find((View) row("Floating elevation window").getParent(), Switch.class, null).performClick();
        ShadowLooper.idleMainLooper();
        // The second click stops the same service it started.
        assertEquals(FloatingWindowService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void sliderStoresTheIntervalAndRequestsGpsAgain() {
        SeekBar slider = StartTest.find(root, SeekBar.class, null);
        // Progress 0 is the default interval.
        assertEquals(0, slider.getProgress());
        // Calls the listener as a user drag to position 2 would; that step maps to TEN_SEC in both
        // the app state and the tracker.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 2, true);
        ShadowLooper.idleMainLooper();
        assertSame(UpdateInterval.TEN_SEC, activity.appState.updateInterval.getValue());
        assertSame(UpdateInterval.TEN_SEC, LocationTracker.updateInterval.getValue());
        assertEquals("TEN_SEC", activity.getSharedPreferences("peakping_prefs", 0).getString("update_interval", null));
        List<LocationRequest> requests = shadowOf(activity.getSystemService(LocationManager.class)).getLocationRequests("gps");
        // The last GPS request now uses a 10000 ms interval.
        assertEquals(10000L, requests.get(requests.size() - 1).getIntervalMillis());
        assertNotNull(StartTest.findText(root, "10s"));
        assertEquals(2, StartTest.find(root, SeekBar.class, null).getProgress());
    }

    @Test
    public void feedbackLinkSendsAnEmailAndBackReturnsToTheFirstTab() {
        // Without a pressure sensor, only GPS and Satellites are listed.
        assertNotNull(StartTest.findText(root, "Applies to: GPS \u00b7 Satellites"));
        assertNotNull(StartTest.findText(root, "Version 1.0 (1)"));
        StartTest.findText(root, "Share feedback about PeakPing").performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:feedback@app.example", sent.getDataString());
        // Back sets the selected tab to 0.
        StartTest.clickable(root, "Back").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.appState.selectedTab.getValue());
    }

    @Test
    public void barometerIsListedOnlyWithAPressureSensor() {
        LocationTrackerTest.resetTracker();
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The sensor is added before a second activity is built, so its settings list Barometer as
        // well.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        MainActivity withSensor = Robolectric.buildActivity(MainActivity.class).setup().get();
        withSensor.appState.selectedTab.setValue(2);
        ShadowLooper.idleMainLooper();
        assertNotNull(StartTest.findText(withSensor.getWindow().getDecorView(), "Applies to: GPS \u00b7 Satellites \u00b7 Barometer"));
    }
}
