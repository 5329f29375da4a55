/*
 * Converts pressure sensor readings to barometric altitude using the standard atmosphere. Each
 * accepted reading is published as a modified copy of LocationTracker.locationSource's current
 * state, throttled by the chosen update interval.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/** Barometric altitude from the pressure sensor (standard atmosphere), at most once per update interval. */
public class PressureListener implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.elapsedRealtime();
        long interval = ((UpdateInterval) LocationTracker.updateInterval.getValue()).intervalMillis;
        Long last = LocationTracker.lastSeen;
        // A null lastSeen lets the first reading through. With a 5000 ms interval, readings at 0
        // ms and 6000 ms pass, but one at 3000 ms is dropped.
        if (last != null && now - last < interval) return;
        LocationTracker.lastSeen = now;
        LocationListState next = ((LocationListState) LocationTracker.locationSource.getValue()).copy();
        next.pressureAltitude = (double) SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, event.values[0]);
        LocationTracker.locationSource.updateState(null, next);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
