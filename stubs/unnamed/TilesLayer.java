// Stand-in for the map library's tiles overlay: draws the tiles that cover the view, plainly.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class TilesLayer {
    public final TileProviderBase provider;
    public boolean horizontalWrap;
    public boolean verticalWrap;
    private final Paint loadingPaint = new Paint();

    public TilesLayer(TileProviderBase provider, boolean horizontalWrap, boolean verticalWrap) {
        this.provider = provider;
        this.horizontalWrap = horizontalWrap;
        this.verticalWrap = verticalWrap;
        loadingPaint.setColor(0xFFE8E4DC);
    }

    /** Asks the provider for each tile in view; a tile still loading shows as a plain square. */
    public void draw(Canvas canvas, TileMapView view) {
        // Fractional zoom is cut to a whole level and tiles are drawn unscaled, unlike the
        // library's overlay, which scales tiles between levels.
        int zoom = (int) view.zoomLevel;
        int count = 1 << zoom;
        int size = view.tileSizePixels;
        double left = view.worldX(view.center.longitude) - view.getWidth() / 2.0;
        double top = view.worldY(view.center.latitude) - view.getHeight() / 2.0;
        int x0 = (int) Math.floor(left / size);
        int x1 = (int) Math.floor((left + view.getWidth() - 1) / size);
        int y0 = (int) Math.floor(top / size);
        int y1 = (int) Math.floor((top + view.getHeight() - 1) / size);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                int tileX = horizontalWrap ? Math.floorMod(x, count) : x;
                int tileY = verticalWrap ? Math.floorMod(y, count) : y;
                if (tileX < 0 || tileX >= count || tileY < 0 || tileY >= count) continue;
                int pixelX = (int) Math.round(x * (double) size - left);
                int pixelY = (int) Math.round(y * (double) size - top);
                Drawable tile = provider.getMapTile(MapUtils.packTileIndex(zoom, tileX, tileY));
                if (tile == null) {
                    // A missing tile is only a flat square here; the library's overlay draws a
                    // loading tile with grid lines.
                    canvas.drawRect(pixelX, pixelY, pixelX + size, pixelY + size, loadingPaint);
                } else {
                    tile.setBounds(pixelX, pixelY, pixelX + size, pixelY + size);
                    tile.draw(canvas);
                }
            }
        }
        int top0 = Math.max(0, y0);
        provider.memoryCache.setShownArea(new TileArea().set(zoom, Math.floorMod(x0, count), top0,
                Math.min(count, x1 - x0 + 1), Math.max(0, Math.min(count - 1, y1) - top0 + 1)));
    }
}
