// Stand-in for the map library's marker overlay: a point with title, snippet, icon and an info window.
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public class MapMarker {
    public final TileMapView mapView;
    public GeoCoordinate position;
    public String title;
    public String snippet;
    public Drawable icon;
    public float anchorU;
    public float anchorV;
    public MarkerPopup popup;

    public MapMarker(TileMapView mapView) {
        this.mapView = mapView;
    }

    public boolean isInfoWindowShown() {
        return popup != null && popup.marker == this;
    }

    public void showInfoWindow() {
        if (popup != null) popup.open(this);
    }

    /** The icon is placed so that its anchor (a fraction of its size) sits on the marker's point. */
    public void draw(Canvas canvas) {
        if (icon == null || position == null) return;
        PointF point = mapView.toPixels(position);
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        int left = Math.round(point.x - anchorU * width);
        int top = Math.round(point.y - anchorV * height);
        icon.setBounds(left, top, left + width, top + height);
        icon.draw(canvas);
    }

    public boolean hitTest(float x, float y) {
        return icon != null && icon.getBounds().contains((int) x, (int) y);
    }
}
