// Stand-in for the map library's overlay manager: the tiles layer under a list of overlays (the markers).
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

public class OverlayManager {
    public final TilesLayer tilesLayer;
    public final ArrayList overlays = new ArrayList<>();

    public OverlayManager(TilesLayer tilesLayer) {
        this.tilesLayer = tilesLayer;
    }

    public void draw(Canvas canvas, TileMapView view) {
        if (tilesLayer != null) tilesLayer.draw(canvas, view);
        for (Object overlay : overlays) {
            if (overlay instanceof MapMarker) ((MapMarker) overlay).draw(canvas);
        }
        for (Object overlay : overlays) {
            if (overlay instanceof MapMarker && ((MapMarker) overlay).isInfoWindowShown()) ((MapMarker) overlay).popup.draw(canvas);
        }
    }

    /** A tap on a marker opens its info window, or closes it when open; the topmost marker wins. */
    public boolean onSingleTap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof MapMarker)) continue;
            MapMarker marker = (MapMarker) overlays.get(i);
            if (!marker.hitTest(x, y)) continue;
            if (marker.isInfoWindowShown()) marker.popup.close();
            else marker.showInfoWindow();
            return true;
        }
        return false;
    }
}
