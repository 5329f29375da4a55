// Stand-in for the map library's zoom button listener: a button zooms the map view.
package unnamed;

public class ZoomButtonsListener {
    public TileMapView mapView;

    public void onZoom(boolean zoomIn) {
        if (zoomIn) mapView.getController().zoomIn();
        else mapView.getController().zoomOut();
    }
}
