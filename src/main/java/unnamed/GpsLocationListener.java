package unnamed;

import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.SystemClock;

import java.util.List;

/**
 * Turns each GPS fix into the new LocationListState, with the altitude above the geoid. The place
 * name comes from the Geocoder, asked again only once the fix has moved or time has passed.
 */
public class GpsLocationListener implements LocationListener {
    public static final double GEOCODE_DISTANCE_METRES = 100.0;
    public static final long GEOCODE_INTERVAL_MILLIS = 60000L;

    @Override
    public void onLocationChanged(Location location) {
        LocationListState next = ((LocationListState) LocationTracker.locationSource.getValue()).copy();
        next.hasLocation = true;
        next.enabled = true;
        next.latitude = location.getLatitude();
        next.longitude = location.getLongitude();
        next.accuracy = location.getAccuracy();
        // GPS altitude is above the WGS84 ellipsoid; the geoid undulation takes it to sea level.
        if (location.hasAltitude()) {
            next.altitude = location.getAltitude() - Geoid.undulation(next.latitude, next.longitude);
        }
        LocationTracker.locationSource.updateState(null, next);
        requestPlaceName(next.latitude, next.longitude);
    }

    @Override
    public void onProviderEnabled(String provider) {
        setEnabled(true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        setEnabled(false);
    }

    private static void setEnabled(boolean enabled) {
        LocationListState next = ((LocationListState) LocationTracker.locationSource.getValue()).copy();
        next.enabled = enabled;
        LocationTracker.locationSource.updateState(null, next);
    }

    private static void requestPlaceName(double latitude, double longitude) {
        long now = SystemClock.elapsedRealtime();
        if (LocationTracker.lastLatitude != null) {
            float[] moved = new float[1];
            Location.distanceBetween(LocationTracker.lastLatitude, LocationTracker.lastLongitude, latitude, longitude, moved);
            if (moved[0] < GEOCODE_DISTANCE_METRES && now - LocationTracker.lastRequestTime < GEOCODE_INTERVAL_MILLIS) return;
        }
        LocationTracker.lastLatitude = latitude;
        LocationTracker.lastLongitude = longitude;
        LocationTracker.lastRequestTime = now;
        // The answer may come on another thread; the state changes on the main thread.
        LocationTracker.geocoder.getFromLocation(latitude, longitude, 1,
                addresses -> LocationTracker.mainHandler.post(() -> setPlace(addresses)));
    }

    private static void setPlace(List<Address> addresses) {
        if (addresses.isEmpty()) return;
        Address found = addresses.get(0);
        String place = found.getLocality();
        if (place == null) place = found.getSubAdminArea();
        if (place == null) place = found.getAdminArea();
        if (place == null) place = found.getCountryName();
        String line = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
        LocationListState next = ((LocationListState) LocationTracker.locationSource.getValue()).copy();
        next.placeName = place == null ? "" : place;
        next.address = line == null ? "" : line;
        LocationTracker.locationSource.updateState(null, next);
    }
}
