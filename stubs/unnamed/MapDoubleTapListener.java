// Stand-in for the map library's tap listener: a tap hits the zoom buttons or a marker, a double tap zooms in.
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class MapDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public TileMapView mapView;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (mapView.zoomController != null && mapView.zoomController.onSingleTap(event.getX(), event.getY())) return true;
        return mapView.overlayManager.onSingleTap(event.getX(), event.getY());
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return mapView.getController().zoomIn();
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }
}
