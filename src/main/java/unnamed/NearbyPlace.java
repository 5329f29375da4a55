package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** A place on the map: a saved location with its distance in metres from the current fix. */
public class NearbyPlace {
    public final String name;
    public final String description;
    public final double latitude;
    public final double longitude;
    public final double distance;

    public NearbyPlace(String name, String description, double latitude, double longitude, double distance) {
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    /** The saved locations in order, each described by its address, with its distance from the fix. */
    public static List<NearbyPlace> of(List<LocationEntry> entries, UserLocation fix) {
        List<NearbyPlace> places = new ArrayList<>();
        float[] result = new float[1];
        for (LocationEntry entry : entries) {
            Location.distanceBetween(fix.latitude, fix.longitude, entry.latitude, entry.longitude, result);
            places.add(new NearbyPlace(entry.name, entry.address, entry.latitude, entry.longitude, result[0]));
        }
        return places;
    }
}
