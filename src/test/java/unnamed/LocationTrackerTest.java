/*
 * Tests LocationTracker, which keeps its state in static fields. init binds it to the application,
 * acquire and release count its users and add or remove the GPS and pressure listeners, and every
 * fix, GNSS status or pressure reading is merged into a LocationListState read through
 * locationState. Before each test the static state is cleared, and Robolectric shadows supply
 * fixes, geocoder answers, satellites and sensor events, with the main looper idled to deliver
 * them. The tests cover geoid-corrected altitude, when a place name is looked up again, listener
 * registration following the count, satellite and pressure values, and the stored update interval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        resetTracker();
    }

    /** LocationTracker keeps process-wide state; each test starts from a fresh one. */
    static void resetTracker() {
        // Setting appContext to null lets init run again; the interval test relies on this to make
        // init read the preferences once more.
        LocationTracker.appContext = null;
        LocationTracker.users = 0;
        LocationTracker.isRegistered = false;
        LocationTracker.lastLatitude = null;
        LocationTracker.lastLongitude = null;
        LocationTracker.lastRequestTime = 0;
        LocationTracker.lastStatus = 0;
        LocationTracker.lastSeen = null;
        // The state goes back to INITIAL, so an earlier test's fix or place name cannot show up in
        // hasLocation or placeName.
        LocationTracker.locationSource.updateState(null, LocationListState.INITIAL);
    }

    static Location fix(double latitude, double longitude, double altitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        // The 4 m accuracy comes back as state.accuracy; the wall-clock time and boot-clock
        // nanoseconds are both set to the present moment.
        location.setAccuracy(4f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static LocationListState state() {
        // Returns whatever state was published last; it is read after the looper has been idled.
        return (LocationListState) LocationTracker.locationState.getValue();
    }

    private static Address address(String locality, String line) {
        Address address = new Address(Locale.ROOT);
        address.setLocality(locality);
        address.setAddressLine(0, line);
        return address;
    }

    @Test
    public void gpsFixBecomesStateWithAltitudeAboveGeoid() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationTracker.init(app);
        // Every geocoder lookup answers with this address: its locality becomes placeName and its
        // first address line becomes address.
        shadowOf(LocationTracker.geocoder).setFromLocation(List.of(address("Zermatt", "Bahnhofstrasse 1, Zermatt")));
        // With the permission granted, acquire reports success and registers the listeners.
        assertTrue(LocationTracker.acquire());

        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix(46.5, 7.5, 2000.0));
        // The fix reaches the listener only when the main looper runs, so the state is read after
        // idling.
        ShadowLooper.idleMainLooper();

        LocationListState state = state();
        assertTrue(state.hasLocation);
        assertEquals(46.5, state.latitude, 1e-9);
        assertEquals(7.5, state.longitude, 1e-9);
        assertEquals(4.0, state.accuracy, 1e-6);
        // EGM96 at the four surrounding whole degrees: 51.28, 49.31, 51.85, 48.39 m; their mean is 50.2075 m.
        assertEquals(2000.0 - 50.2075, state.altitude, 1e-6);
        assertEquals("Zermatt", state.placeName);
        assertEquals("Bahnhofstrasse 1, Zermatt", state.address);
    }

    @Test
    public void placeNameIsAskedAgainOnlyAfterMovingOrWaiting() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationTracker.init(app);
        LocationTracker.acquire();
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Set before the first fix, so the first lookup yields "First".
        shadowOf(LocationTracker.geocoder).setFromLocation(List.of(address("First", "")));
        shadowOf(manager).simulateLocation(fix(46.5, 7.5, 2000.0));
        ShadowLooper.idleMainLooper();
        // From here on any new lookup would yield "Second", so placeName shows whether a lookup
        // took place.
        shadowOf(LocationTracker.geocoder).setFromLocation(List.of(address("Second", "")));

        // 50 m further, soon after: not asked again.
        nextFix(manager, 46.50045);
        assertEquals("First", state().placeName);
        // 500 m further: asked again.
        nextFix(manager, 46.5045);
        assertEquals("Second", state().placeName);
        // Back close by, after the waiting time: asked again.
        shadowOf(LocationTracker.geocoder).setFromLocation(List.of(address("Third", "")));
        // By the next fix at least the full interval has passed; that fix is only 0.0001 degrees,
        // about 11 m, from where "Second" was looked up, so the elapsed time alone brings a new
        // lookup.
        ShadowLooper.idleMainLooper(GpsLocationListener.GEOCODE_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        nextFix(manager, 46.5046);
        assertEquals("Third", state().placeName);
    }

    /** A fix at the next update: the location manager drops fixes that come sooner than the interval. */
    private static void nextFix(LocationManager manager, double latitude) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(manager).simulateLocation(fix(latitude, 7.5, 2000.0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listenersFollowTheAcquireCount() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(pressure);
        LocationManager manager = app.getSystemService(LocationManager.class);
        LocationTracker.init(app);

        // Without the location permission acquire returns false, leaves users at 0 and registers
        // neither listener.
        assertFalse(LocationTracker.acquire());
        assertEquals(0, LocationTracker.users);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        assertFalse(shadowOf(sensors).hasListener(LocationTracker.sensorListener));

        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // Two acquires and one release leave one user, so both listeners stay registered until the
        // last release.
        assertTrue(LocationTracker.acquire());
        assertTrue(LocationTracker.acquire());
        LocationTracker.release();
        // Exactly one location listener is registered, even though acquire succeeded twice.
        assertEquals(List.of(LocationTracker.locationListener), shadowOf(manager).getLocationUpdateListeners());
        assertTrue(shadowOf(sensors).hasListener(LocationTracker.sensorListener, pressure));

        LocationTracker.release();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        assertFalse(shadowOf(sensors).hasListener(LocationTracker.sensorListener));
        // An extra release does not take the count below zero.
        LocationTracker.release();
        assertEquals(0, LocationTracker.users);
    }

    @Test
    public void satellitesAndPressureReachTheState() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(pressure);
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationTracker.init(app);
        LocationTracker.acquire();

        GnssStatus.Builder builder = new GnssStatus.Builder();
        // Three GPS satellites are added; the usedInFix flag is set only for the first two, so 3
        // are in view and 2 are used.
        builder.addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30f, 10f, 20f, false, false, true, false, 0f, false, 0f);
        builder.addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 30f, 10f, 20f, false, false, true, false, 0f, false, 0f);
        builder.addSatellite(GnssStatus.CONSTELLATION_GPS, 3, 30f, 10f, 20f, false, false, false, false, 0f, false, 0f);
        shadowOf(app.getSystemService(LocationManager.class)).sendGnssStatus(builder.build());
        // A reading of 899 hPa; the check below expects the platform's standard-atmosphere formula
        // with 1013.25 hPa as the reference.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, new float[] {899f}).build());
        // A second reading within the update interval is left out.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, new float[] {700f}).build());
        // GNSS status and sensor events are delivered through the main looper, so the state is
        // read only after idling.
        ShadowLooper.idleMainLooper();

        assertEquals(3, state().satellitesInView);
        assertEquals(2, state().satellitesUsed);
        assertEquals(SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 899f), state().pressureAltitude, 1e-3);
    }

    @Test
    public void storedIntervalIsReadBackAndAnUnknownOneFallsBackToOneSecond() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationTracker.init(app);
        LocationTracker.acquire();
        // Changing the interval requests GPS updates again, and the latest request for the gps
        // provider carries 10000 ms.
        LocationTracker.setUpdateInterval(UpdateInterval.TEN_SEC);
        List<android.location.LocationRequest> requests =
                shadowOf(app.getSystemService(LocationManager.class)).getLocationRequests("gps");
        assertEquals(10000L, requests.get(requests.size() - 1).getIntervalMillis());
        LocationTracker.release();

        // The value held in memory is set to ONE_SEC, so only a read from the preferences can
        // bring TEN_SEC back.
        LocationTracker.updateInterval.updateState(null, UpdateInterval.ONE_SEC);
        LocationTracker.appContext = null;
        LocationTracker.init(app);
        assertSame(UpdateInterval.TEN_SEC, LocationTracker.updateIntervalState.getValue());

        // An unknown name under "update_interval" makes init fall back to ONE_SEC instead of
        // failing.
        LocationTracker.prefs.edit().putString("update_interval", "TWO_HOURS").commit();
        LocationTracker.appContext = null;
        LocationTracker.init(app);
        assertSame(UpdateInterval.ONE_SEC, LocationTracker.updateIntervalState.getValue());
    }
}
