// Stand-in for the map library's map controller: centre and zoom steps of its map view.
package unnamed;

public class MapController implements MapControllerApi {
    public TileMapView mapView;
    public ReplayQueue replayQueue;

    @Override
    public void setCenter(GeoCoordinate center) {
        mapView.center = new GeoCoordinate(center.latitude, center.longitude);
        mapView.invalidate();
    }

    /** One zoom level in, within the view's limits; false when already at the limit. */
    @Override
    public boolean zoomIn() {
        return zoomTo(mapView.zoomLevel + 1);
    }

    @Override
    public boolean zoomOut() {
        return zoomTo(mapView.zoomLevel - 1);
    }

    private boolean zoomTo(double zoom) {
        double before = mapView.zoomLevel;
        return mapView.setZoomLevelInternal(zoom) != before;
    }
}
