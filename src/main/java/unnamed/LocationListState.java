package unnamed;

/**
 * One snapshot of what the listeners know. Each change is a new object (see copy()), handed to
 * LocationTracker.locationSource.
 */
public class LocationListState extends UserLocation implements Cloneable {
    public static final LocationListState INITIAL = new LocationListState();

    public boolean hasLocation;
    /** False while the GPS provider is switched off. */
    public boolean enabled = true;
    public String placeName = "";
    public String address = "";
    /** Metres above the geoid (mean sea level). */
    public double altitude;
    public int satellitesInView;
    public int satellitesUsed;
    /** Barometric altitude in metres, null until the first pressure reading. */
    public Double pressureAltitude;

    public LocationListState copy() {
        try {
            return (LocationListState) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
