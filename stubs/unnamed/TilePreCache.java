// Stand-in for the map library's pre-cache: loads the tiles next to the shown ones into memory in the background.
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;

public class TilePreCache {
    public ArrayList providers;
    public TileList tiles;
    public ReplayQueue worker;
    public TileCache cache;

    public void fill(TileAreaList areas) {
        synchronized (this) {
            tiles.clear();
            for (TileArea area : areas.areas) {
                TileList list = area.tiles();
                for (int i = 0; i < list.size; i++) {
                    if (cache.getTile(list.tiles[i]) == null) tiles.add(list.tiles[i]);
                }
            }
        }
        worker.start();
    }

    public void loadAll() {
        long[] pending;
        synchronized (this) {
            pending = java.util.Arrays.copyOf(tiles.tiles, tiles.size);
            tiles.clear();
        }
        for (long tileIndex : pending) {
            for (Object item : providers) {
                TileModuleProvider provider = (TileModuleProvider) item;
                int zoom = (int) (tileIndex >> 58);
                if (cache.getTile(tileIndex) != null || zoom < provider.getMinimumZoomLevel() || zoom > provider.getMaximumZoomLevel()) continue;
                try {
                    Drawable drawable = provider.loadTile(tileIndex);
                    if (drawable != null) cache.putTile(tileIndex, drawable);
                } catch (Exception e) {
                    Log.w("OsmDroid", "Pre-cache: " + e);
                }
            }
        }
    }
}
