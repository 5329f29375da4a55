/*
 * Tests the overlay service's lifecycle under Robolectric. Creating it sets isRunning and adds one
 * TextView as an application overlay showing "--"; with IMPERIAL stored under "units" in the
 * preferences, each fix then shows its altitude above the geoid in feet. Destroying it removes the
 * view, clears isRunning and gives up its LocationTracker use, so the user count is back at zero
 * and the tracker is no longer registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import android.view.WindowManager;
import android.widget.TextView;

import nl.marcel.peakping.FloatingWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowServiceTest {
    @Test
    public void overlayShowsTheAltitudeOfEachFix() {
        // The tracker keeps static state, so anything left from an earlier test in the same
        // process is cleared first.
        LocationTrackerTest.resetTracker();
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the units setting are put in place before the service is created, so
        // they are already there when it starts.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        app.getSharedPreferences("peakping_prefs", 0).edit().putString("units", "IMPERIAL").commit();

        ServiceController<FloatingWindowService> controller = Robolectric.buildService(FloatingWindowService.class).create();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(controller.get().getSystemService(WindowManager.class));
        assertTrue(FloatingWindowService.isRunning);
        assertEquals(1, windows.getViews().size());
        TextView overlay = (TextView) windows.getViews().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
        assertEquals("--", overlay.getText().toString());

        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(LocationTrackerTest.fix(46.5, 7.5, 2000.0));
        // The simulated fix is delivered through the main looper, so the text changes only after
        // idling.
        ShadowLooper.idleMainLooper();
        // 1949.79 m above the geoid in feet.
        assertEquals("6396 ft", overlay.getText().toString());

        // Destroying the service must undo everything that creating it did, including its use of
        // the shared tracker.
        controller.destroy();
        assertFalse(FloatingWindowService.isRunning);
        assertTrue(windows.getViews().isEmpty());
        assertEquals(0, LocationTracker.users);
        assertFalse(LocationTracker.isRegistered);
    }
}
