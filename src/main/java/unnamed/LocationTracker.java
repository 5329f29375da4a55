/*
 * Holds process-wide location and sensor state in static fields. `init` must run first to capture
 * the application context, system services, the geoid grid and the saved update interval; later
 * `init` calls do nothing. `acquire` and `release` keep a user count, so GPS updates, the GNSS
 * status callback and the pressure listener are registered on the first successful `acquire` and
 * removed when the count falls back to zero. The update interval lives in an observable state
 * source and is saved to preferences, and `requestGpsUpdates` reads it every time it asks for
 * fixes. Read-only wrappers expose the mutable state sources to observers.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class LocationTracker {
    /**
     * The GNSS callback and the pressure listener are delivered on the main thread through this
     * handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final MutableStateSource locationSource;
    public static final ReadOnlyStateSource locationState;
    public static final MutableStateSource updateInterval;
    public static final ReadOnlyStateSource updateIntervalState;
    public static final GpsLocationListener locationListener;
    public static final GnssCallback gnssCallback;
    public static final PressureListener sensorListener;
    public static Context appContext;
    public static SharedPreferences prefs;
    public static LocationManager locationManager;
    public static SensorManager sensorManager;
    public static Geocoder geocoder;
    public static Sensor pressureSensor;
    /**
     * Counts successful `acquire` calls not yet released; it never goes below zero because
     * `release` ignores a zero count.
     */
    public static int users;
    /**
     * True while the listeners are registered, so callers after the first do not register a second
     * time.
     */
    public static boolean isRegistered;
    public static long lastRequestTime;
    public static Double lastLatitude;
    public static Double lastLongitude;
    public static long lastStatus;
    public static Long lastSeen;

    static {
        locationSource = StateSources.create(LocationListState.INITIAL);
        locationState = new ReadOnlyStateSource(locationSource);
        updateInterval = StateSources.create(UpdateInterval.ONE_SEC);
        updateIntervalState = new ReadOnlyStateSource(updateInterval);
        locationListener = new GpsLocationListener();
        gnssCallback = new GnssCallback();
        sensorListener = new PressureListener();
    }

    public static void init(ContextWrapper contextWrapper) {
        Object storedInterval;
        // Only the first call initialises; later calls return at once, even if they pass a
        // different context.
        if (appContext != null) return;

        Context applicationContext = contextWrapper.getApplicationContext();
        appContext = applicationContext;

        // Mode 0 is private mode.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("peakping_prefs", 0);
        prefs = sharedPreferences;

        Context context = appContext;
        if (context == null) {
            Checks.throwUninitialized("appContext");
            throw null;
        }
        Object systemService = context.getSystemService("location");
        locationManager = (LocationManager) systemService;

        Context context2 = appContext;
        if (context2 == null) {
            Checks.throwUninitialized("appContext");
            throw null;
        }
        Object systemService2 = context2.getSystemService("sensor");
        sensorManager = (SensorManager) systemService2;
        // 6 is Sensor.TYPE_PRESSURE
        pressureSensor = sensorManager.getDefaultSensor(6);

        Context context3 = appContext;
        if (context3 == null) {
            Checks.throwUninitialized("appContext");
            throw null;
        }
        geocoder = new Geocoder(context3);

        Context context4 = appContext;
        if (context4 == null) {
            Checks.throwUninitialized("appContext");
            throw null;
        }
        // The grid is loaded only once into a static array shared by the whole process.
        if (Geoid.undulations == null) {
            // EGM96 grid at one-degree spacing: 181 x 361 big-endian shorts.
            // A missing or unreadable asset is ignored.
            try {
                InputStream stream = context4.getAssets().open("egm96_1deg.bin");
                byte[] bytes;
                try {
                    // The buffer starts at the stream's size estimate, at least 8192 bytes, and
                    // grows as chunks are appended until `read` returns -1.
                    int capacity = Math.max(8192, stream.available());
                    ByteArrayOutputStream output = new ByteArrayOutputStream(capacity);
                    byte[] chunk = new byte[8192];
                    for (int read = stream.read(chunk); read >= 0; read = stream.read(chunk)) {
                        output.write(chunk, 0, read);
                    }
                    bytes = output.toByteArray();
                } catch (Throwable th) {
                    // On failure the stream is closed with the error attached and the error is
                    // rethrown, where the outer catch swallows it.
                    KotlinHelpers.closeFinally(stream, th);
                    throw th;
                }
                stream.close();
                ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
                // 65341 is 181 rows times 361 columns. A file shorter than 130682 bytes makes
                // `getShort` throw, and the grid is then left unset.
                short[] grid = new short[65341];
                for (int i = 0; i < 65341; i++) {
                    grid[i] = buffer.getShort();
                }
                Geoid.undulations = grid;
            } catch (Exception ignored) {
            }
        }

        try {
            SharedPreferences sharedPreferences2 = prefs;
            if (sharedPreferences2 == null) {
                Checks.throwUninitialized("prefs");
                throw null;
            }
            // A stored name that matches no `UpdateInterval` makes `valueOf` throw; the error is
            // caught and turned into a failure value.
            String value = sharedPreferences2.getString("update_interval", UpdateInterval.ONE_SEC.name());
            if (value == null) value = UpdateInterval.ONE_SEC.name();
            storedInterval = UpdateInterval.valueOf(value);
        } catch (Throwable th) {
            storedInterval = RuntimeHelpers.createFailure(th);
        }
        // An unknown stored value falls back to the default interval.
        if (storedInterval instanceof Failure) storedInterval = UpdateInterval.ONE_SEC;
        MutableStateSource intervalState = updateInterval;
        intervalState.updateState(null, storedInterval == null ? StateSources.NULL : storedInterval);
    }

    public static boolean acquire() {
        Context context = appContext;
        if (context == null) {
            Checks.throwUninitialized("appContext");
            throw null;
        }
        // Without fine location permission the caller is not counted and false is returned, so a
        // false result must not be paired with a `release`.
        if (context.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) != 0) {
            return false;
        }
        int count = users + 1;
        users = count;
        // Only the acquisition that finds nothing registered does the registering.
        if (!isRegistered) {
            Handler handler = mainHandler;
            // An error while requesting GPS or registering the GNSS callback is ignored; the
            // pressure listener is still registered and `isRegistered` still set, so `release`
            // later tries to undo everything.
            try {
                requestGpsUpdates();
                LocationManager locationManager2 = locationManager;
                if (locationManager2 == null) {
                    Checks.throwUninitialized("locationManager");
                    throw null;
                }
                locationManager2.registerGnssStatusCallback(gnssCallback, handler);
            } catch (Exception ignored) {
            }
            Sensor sensor = pressureSensor;
            if (sensor != null) {
                SensorManager sensorManager2 = sensorManager;
                if (sensorManager2 == null) {
                    Checks.throwUninitialized("sensorManager");
                    throw null;
                }
                // Delay 2 is `SensorManager.SENSOR_DELAY_UI`.
                sensorManager2.registerListener(sensorListener, sensor, 2, handler);
            }
            isRegistered = true;
        }
        return true;
    }

    public static void release() {
        int count = users;
        // A surplus `release` at zero is ignored; unregistering happens only when the last user
        // leaves while listeners are registered.
        if (count == 0) return;
        int remaining = count - 1;
        users = remaining;
        if (remaining != 0 || !isRegistered) return;
        // Location errors are ignored, and removing the sensor listener is tried separately so
        // such an error does not skip it.
        try {
            LocationManager locationManager2 = locationManager;
            if (locationManager2 == null) {
                Checks.throwUninitialized("locationManager");
                throw null;
            }
            locationManager2.removeUpdates(locationListener);
            LocationManager locationManager3 = locationManager;
            if (locationManager3 == null) {
                Checks.throwUninitialized("locationManager");
                throw null;
            }
            locationManager3.unregisterGnssStatusCallback(gnssCallback);
        } catch (Exception ignored) {
        }
        try {
            SensorManager sensorManager2 = sensorManager;
            if (sensorManager2 == null) {
                Checks.throwUninitialized("sensorManager");
                throw null;
            }
            sensorManager2.unregisterListener(sensorListener);
        } catch (Exception ignored) {
        }
        // This is cleared even if an unregister call threw, so the next `acquire` registers again.
        isRegistered = false;
    }

    /** The settings screen's choice: kept in the preferences and, while registered, applied to GPS at once. */
    public static void setUpdateInterval(UpdateInterval interval) {
        // The state is updated first so that `requestGpsUpdates` below reads the new interval.
        updateInterval.updateState(null, interval);
        // `init` must have run, since `prefs` is only set there.
        prefs.edit().putString("update_interval", interval.name()).apply();
        // Requesting again with the same listener replaces the earlier request's interval.
        if (isRegistered) requestGpsUpdates();
    }

    /**
     * Asks for GPS fixes at the current interval with no minimum distance, delivered on the main
     * looper to the shared listener.
     */
    public static void requestGpsUpdates() {
        LocationManager locationManager2 = locationManager;
        if (locationManager2 == null) {
            Checks.throwUninitialized("locationManager");
            throw null;
        }
        locationManager2.requestLocationUpdates("gps", ((UpdateInterval) updateInterval.getValue()).intervalMillis, 0.0f, locationListener, Looper.getMainLooper());
    }
}
