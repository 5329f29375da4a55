// Stand-in for the map library's tile module: a queue of tile requests worked off by its own threads.
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TileModuleProvider {
    public final ExecutorService executor;
    public final Object queueLock = new Object();
    public final LinkedHashMap<Long, TileRequestState> pendingRequests;
    public AtomicReference tileSourceRef = new AtomicReference<>();

    /** A full queue drops its oldest request, whose tile may then be asked for again. */
    protected TileModuleProvider(int threads, int maxQueueSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threads), runnable -> {
            Thread thread = new Thread(runnable, getName());
            thread.setDaemon(true);
            return thread;
        });
        pendingRequests = new LinkedHashMap<>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Long, TileRequestState> eldest) {
                if (size() <= Math.max(1, maxQueueSize)) return false;
                eldest.getValue().callback.removeTileState(eldest.getKey());
                return true;
            }
        };
    }

    /** Whether the module loads over the network; the offline modules (files, archives, approximation) do not. */
    public boolean getUsesDataConnection() {
        return false;
    }

    public abstract String getName();

    /** Loads the tile at once; null when this module has none. */
    public abstract Drawable loadTile(long tileIndex) throws Exception;

    public void setTileSource(MapTileSource source) {
        tileSourceRef.set(source);
    }

    public MapTileSource getTileSource() {
        return (MapTileSource) tileSourceRef.get();
    }

    public int getMinimumZoomLevel() {
        MapTileSource source = getTileSource();
        return source == null ? 0 : source.minZoom;
    }

    public int getMaximumZoomLevel() {
        MapTileSource source = getTileSource();
        return source == null ? 29 : source.maxZoom;
    }

    /** Works off the queue, newest request first, and reports each tile as loaded, expired or missing. */
    public Runnable getTileLoader() {
        return () -> {
            while (true) {
                TileRequestState request = null;
                synchronized (queueLock) {
                    for (TileRequestState pending : pendingRequests.values()) request = pending;
                    if (request == null) return;
                    pendingRequests.remove(request.mapTile);
                }
                Drawable tile = null;
                try {
                    tile = loadTile(request.mapTile);
                } catch (Exception e) {
                    Log.w("OsmDroid", getName() + ": " + e);
                }
                if (tile == null) {
                    request.callback.loadTileAsync(request);
                } else if (TileDrawableState.getState(tile) < TileDrawableState.UP_TO_DATE) {
                    request.callback.mapTileRequestExpiredTile(request, tile);
                } else {
                    request.callback.mapTileRequestCompleted(request, tile);
                }
            }
        };
    }

    public void detach() {
        synchronized (queueLock) {
            pendingRequests.clear();
        }
        executor.shutdown();
    }
}
