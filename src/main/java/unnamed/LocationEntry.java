package unnamed;

/** A saved place: its name, the geocoded address, the elevation in metres and when it was saved. */
public class LocationEntry {
    public final String name;
    public final String address;
    public final double elevation;
    public final long timestamp;
    public final double latitude;
    public final double longitude;

    public LocationEntry(String name, String address, double elevation, long timestamp, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.elevation = elevation;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
