// Stand-in for the map library's map controller interface.
package unnamed;

public interface MapControllerApi {
    void setCenter(GeoCoordinate center);

    boolean zoomIn();

    boolean zoomOut();
}
