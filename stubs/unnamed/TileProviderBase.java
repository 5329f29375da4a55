// Stand-in for the map library's tile provider base: memory cache, tile states and completion messages.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.LinkedHashSet;

public abstract class TileProviderBase {
    public TileCache memoryCache;
    public LinkedHashSet completeHandlers;
    public boolean useDataConnection;
    public MapTileSource tileSource;

    public abstract Drawable getMapTile(long tileIndex);

    public abstract boolean hasPendingRequest(long tileIndex);

    public abstract void detach();

    /** Caches the tile with its state, unless the cache holds a better one (states go -1 fresh .. -4). */
    public void putTileIntoCache(long tileIndex, Drawable drawable, int state) {
        if (drawable == null) return;
        Drawable before = memoryCache.getTile(tileIndex);
        if (before != null && before != drawable && TileDrawableState.getState(before) > state) return;
        TileDrawableState.setState(drawable, state);
        memoryCache.putTile(tileIndex, drawable);
    }

    /** Tells every registered handler; 0 is a loaded tile, 1 a failed one. */
    public void sendMessage(int what) {
        for (Object handler : completeHandlers) {
            if (handler != null) ((Handler) handler).sendEmptyMessage(what);
        }
    }

    public void clearTileCache() {
        memoryCache.clear();
    }
}
