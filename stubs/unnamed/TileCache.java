// Stand-in for the map library's memory tile cache: keeps the shown tiles and their neighbours within a capacity.
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TileCache {
    public HashMap cachedTiles = new HashMap<>();
    public TileArea mapTileArea = new TileArea();
    public TileList additionalTiles = new TileList();
    public TileAreaList areaList = new TileAreaList();
    public ArrayList computers = new ArrayList<>();
    public ArrayList providers = new ArrayList<>();
    public TilePreCache preCache;
    public int capacity;

    public boolean ensureCapacity(int count) {
        if (capacity >= count) return false;
        capacity = count;
        return true;
    }

    public Drawable getTile(long tileIndex) {
        synchronized (cachedTiles) {
            return (Drawable) cachedTiles.get(tileIndex);
        }
    }

    public void putTile(long tileIndex, Drawable drawable) {
        synchronized (cachedTiles) {
            cachedTiles.put(tileIndex, drawable);
            garbageCollect();
        }
    }

    public void clear() {
        synchronized (cachedTiles) {
            cachedTiles.clear();
        }
    }

    /** The map shows this area now: its neighbours at the next zoom levels are kept and pre-loaded. */
    public void setShownArea(TileArea shown) {
        synchronized (cachedTiles) {
            mapTileArea = shown;
            ensureCapacity(shown.size() * 2);
            areaList.areas.clear();
            for (Object computer : computers) areaList.areas.add(((TileAreaComputer) computer).compute(shown));
        }
        if (preCache != null) preCache.fill(areaList);
    }

    /** Drops tiles that are neither shown, nor nearby, nor pending, while the cache is above its capacity. */
    private void garbageCollect() {
        int excess = cachedTiles.size() - capacity;
        Iterator iterator = cachedTiles.keySet().iterator();
        while (excess > 0 && iterator.hasNext()) {
            long tileIndex = (Long) iterator.next();
            if (mapTileArea.contains(tileIndex) || areaList.contains(tileIndex) || additionalTiles.contains(tileIndex)) continue;
            boolean pending = false;
            for (Object provider : providers) pending |= ((TileProviderBase) provider).hasPendingRequest(tileIndex);
            if (pending) continue;
            iterator.remove();
            excess--;
        }
    }
}
