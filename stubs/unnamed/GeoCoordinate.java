// Stand-in for the map library's geographic point.
package unnamed;

public class GeoCoordinate {
    public double latitude;
    public double longitude;
    public double altitude;

    public GeoCoordinate() {
    }

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
