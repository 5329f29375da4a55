// Stand-in for the map library's marker info window: the marker's title and snippet in a box above it.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class MarkerPopup {
    public final TileMapView mapView;
    public MapMarker marker;

    public MarkerPopup(TileMapView mapView) {
        this.mapView = mapView;
    }

    public void open(MapMarker marker) {
        this.marker = marker;
        mapView.repository.add(this);
        mapView.invalidate();
    }

    public void close() {
        marker = null;
        mapView.repository.remove(this);
        mapView.invalidate();
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn while the popup is closed or the marker has no icon, since the box is
        // placed from the icon's bounds; a null title or snippet is drawn as an empty line.
        if (marker == null || marker.icon == null) return;
        float density = mapView.getResources().getDisplayMetrics().density;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(14 * density);
        text.setColor(0xFF202020);
        Paint box = new Paint();
        box.setColor(0xF0FFFFFF);
        String title = marker.title == null ? "" : marker.title;
        String snippet = marker.snippet == null ? "" : marker.snippet;
        float pad = 6 * density;
        float line = text.getFontSpacing();
        float width = Math.max(text.measureText(title), text.measureText(snippet)) + 2 * pad;
        Rect icon = marker.icon.getBounds();
        float left = icon.exactCenterX() - width / 2;
        float bottom = icon.top - pad;
        float top = bottom - 2 * line - 2 * pad;
        canvas.drawRect(left, top, left + width, bottom, box);
        canvas.drawText(title, left + pad, top + pad + line * 0.8F, text);
        canvas.drawText(snippet, left + pad, top + pad + line * 1.8F, text);
    }
}
