// Stand-in for the map library's tile area: a rectangle of tiles at one zoom level.
package unnamed;

/**
 * Rows outside the world are skipped and never contained here; the library's tile area wraps rows
 * like columns.
 */
public class TileArea {
    public int zoom;
    public int left;
    public int top;
    public int width;
    public int height;

    public TileArea set(int zoom, int left, int top, int width, int height) {
        this.zoom = zoom;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        return this;
    }

    public int size() {
        return width * height;
    }

    /** Tiles wrap around horizontally, as the map repeats. */
    public boolean contains(long tileIndex) {
        if ((int) (tileIndex >> 58) != zoom || size() == 0) return false;
        int n = 1 << zoom;
        int x = MapUtils.getTileX(tileIndex);
        int y = MapUtils.getTileY(tileIndex);
        return Math.floorMod(x - left, n) < width && y >= top && y < top + height;
    }

    public TileList tiles() {
        TileList list = new TileList();
        int n = 1 << zoom;
        for (int i = 0; i < width; i++) {
            for (int j = top; j < top + height; j++) {
                if (j >= 0 && j < n) list.add(MapUtils.packTileIndex(zoom, Math.floorMod(left + i, n), j));
            }
        }
        return list;
    }
}
