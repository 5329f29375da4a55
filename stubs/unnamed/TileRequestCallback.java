// Stand-in for the map library's tile request callback, which the tile modules report to.
package unnamed;

import android.graphics.drawable.Drawable;

public interface TileRequestCallback {
    void mapTileRequestCompleted(TileRequestState request, Drawable drawable);

    void mapTileRequestExpiredTile(TileRequestState request, Drawable drawable);

    /** A module had no tile: the request moves on to the next module. */
    void loadTileAsync(TileRequestState request);

    void removeTileState(long tileIndex);
}
