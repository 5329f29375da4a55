// Stand-in for the map library's gesture listener: dragging moves the map.
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class MapGestureListener implements GestureDetector.OnGestureListener {
    public TileMapView mapView;

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
        mapView.scrollByPixels(distanceX, distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    /**
     * A fling is ignored here, unlike osmdroid, whose listener keeps the map scrolling after a
     * fling.
     */
    @Override
    public boolean onFling(MotionEvent first, MotionEvent event, float velocityX, float velocityY) {
        return false;
    }
}
