/*
 * Serves map tiles from a memory cache and, for missing or outdated tiles, starts an asynchronous
 * request that walks a queue of tile module providers. `tileStates` marks tile indices with a
 * request in flight: 0 for a first request, and 1 once an expired image was delivered and loading
 * continues. `getMapTile` adds these entries, and a completed load or an exhausted provider queue
 * removes them. Providers report back through `mapTileRequestCompleted` or
 * `mapTileRequestExpiredTile`, which cache the drawable, notify through `sendMessage` and then
 * either finish or pass the same request on to the next provider. `detach` detaches the providers
 * and clears the request state and the caches.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

public final class MapTileLoader extends TileProviderBase implements TileRequestCallback {
    /**
     * Maps a tile index to its request state, 0 or 1; every access synchronizes on the map itself.
     */
    public HashMap tileStates;
    public NetworkAvailabilityCheck cachePolicy;
    public TileUpdateListener tileCallback;
    public TileCacheHandle tileCache;
    /**
     * Providers in the order a request tries them; `detach` also locks on this list.
     */
    public ArrayList providers;

    @Override
    public final boolean hasPendingRequest(long tileIndex) {
        boolean containsKey;
        synchronized (this.tileStates) {
            containsKey = this.tileStates.containsKey(Long.valueOf(tileIndex));
        }
        return containsKey;
    }

    @Override
    public final void detach() {
        this.tileCallback = null;
        synchronized (this.providers) {
            ArrayList providerList = this.providers;
            int size = providerList.size();
            for (int i = 0; i < size; i++) {
                ((TileModuleProvider) providerList.get(i)).detach();
            }
        }
        synchronized (this.tileStates) {
            this.tileStates.clear();
        }
        TileCacheHandle handle = this.tileCache;
        if (handle != null) {
            // Unlinks the cache handle from this loader before dropping the reference.
            handle.owner = null;
            this.tileCache = null;
        }
        clearTileCache();
        clearTileCache();
    }

    @Override
    public final Drawable getMapTile(long tileIndex) {
        Drawable drawable = this.memoryCache.getTile(tileIndex);
        if (drawable != null) {
            // -1 is the state given to tiles stored on completion, so such a tile is returned with
            // no new request.
            if (TileDrawableState.getState(drawable) == -1) return drawable;
            NetworkAvailabilityCheck networkCheck = this.cachePolicy;
            // With no network, or with data use turned off, an outdated tile is kept and not
            // fetched again.
            if (networkCheck != null && !networkCheck.isNetworkAvailable() || !useDataConnection) {
                return drawable;
            }
            // An outdated tile is requested again only when a network provider covers its zoom level.
            ArrayList providerList = this.providers;
            int size = providerList.size();
            int i = 0;
            // -1 means no data-using provider has been seen yet. The loop widens the range to the
            // lowest minimum and the highest maximum; for example, providers covering 0-15 and
            // 5-19 give 0-19.
            int minZoom = -1;
            int maxZoom = -1;
            while (i < size) {
                Object item = providerList.get(i);
                i++;
                TileModuleProvider provider = (TileModuleProvider) item;
                if (provider.getUsesDataConnection()) {
                    int providerMin = provider.getMinimumZoomLevel();
                    if (minZoom == -1 || minZoom > providerMin) minZoom = providerMin;
                    int providerMax = provider.getMaximumZoomLevel();
                    if (maxZoom == -1 || maxZoom < providerMax) maxZoom = providerMax;
                }
            }
            if (minZoom == -1 || maxZoom == -1) {
                return drawable;
            }
            // The zoom level sits in the top bits of the tile index.
            int zoom = (int) (tileIndex >> 58);
            if (zoom < minZoom || zoom > maxZoom) {
                return drawable;
            }
        }
        synchronized (this.tileStates) {
            // A missing tile with a null drawable also arrives here. Checking and inserting under
            // one lock keeps at most one request in flight per tile index.
            if (this.tileStates.containsKey(Long.valueOf(tileIndex))) {
                return drawable;
            }
            this.tileStates.put(Long.valueOf(tileIndex), 0);
        }
        ArrayList providerQueue = this.providers;
        // The request holds the live provider list and uses this loader as its callback.
        TileRequestState request = new TileRequestState();
        request.providerQueue = providerQueue;
        request.mapTile = tileIndex;
        request.callback = this;
        // The fence orders the writes to the request's fields before the request is handed to a
        // provider's executor thread.
        VarHandle.storeStoreFence();
        loadTileAsync(request);
        // The caller gets the cached drawable, which may be null or outdated, while the load runs.
        return drawable;
    }

    @Override
    public final void mapTileRequestCompleted(TileRequestState request, Drawable drawable) {
        long tileIndex = request.mapTile;
        // Stored with state -1, so later `getMapTile` calls treat the tile as current.
        putTileIntoCache(tileIndex, drawable, -1);
        sendMessage(0);
        if (RuntimeHelpers.getConfig().debugTileProviders) {
            Log.d("OsmDroid", "MapTileProviderBase.mapTileRequestCompleted(): ".concat(MapUtils.formatTileIndex(tileIndex)));
        }
        // The state entry is removed last, so a `getMapTile` for the same tile between caching and
        // removal still sees a request in flight and starts no second one.
        removeTileState(tileIndex);
    }

    @Override
    public final void mapTileRequestExpiredTile(TileRequestState request, Drawable drawable) {
        // The expired image keeps its own state in the cache so it can be shown meanwhile. State 1
        // then records that an image exists, so running out of providers later is not reported as
        // a failure.
        putTileIntoCache(request.mapTile, drawable, TileDrawableState.getState(drawable));
        sendMessage(0);
        if (RuntimeHelpers.getConfig().debugTileProviders) {
            Log.d("OsmDroid", "MapTileProviderBase.mapTileRequestExpiredTile(): ".concat(MapUtils.formatTileIndex(request.mapTile)));
        }
        synchronized (this.tileStates) {
            this.tileStates.put(Long.valueOf(request.mapTile), 1);
        }
        // The same request moves on to the next provider in its queue, because `nextProviderIndex`
        // has already advanced.
        loadTileAsync(request);
    }

    public final void removeTileState(long tileIndex) {
        synchronized (this.tileStates) {
            this.tileStates.remove(Long.valueOf(tileIndex));
        }
    }

    public final void loadTileAsync(TileRequestState request) {
        boolean unknownProvider = false;
        boolean needsNetwork = false;
        boolean outOfRange = false;
        TileModuleProvider provider;
        // Skip providers that are no longer attached, need a disabled network or miss the zoom level.
        do {
            ArrayList queue = request.providerQueue;
            // `nextProviderIndex` advances on every pick, so a request never returns to a provider
            // it has passed.
            if (queue != null && request.nextProviderIndex < queue.size()) {
                provider = (TileModuleProvider) queue.get(request.nextProviderIndex++);
            } else {
                provider = null;
            }
            if (provider != null) {
                unknownProvider = !this.providers.contains(provider);
                needsNetwork = !useDataConnection && provider.getUsesDataConnection();
                int zoom = (int) (request.mapTile >> 58);
                outOfRange = zoom > provider.getMaximumZoomLevel() || zoom < provider.getMinimumZoomLevel();
            }
        } while (provider != null && (unknownProvider || needsNetwork || outOfRange));
        if (provider != null) {
            if (provider.executor.isShutdown()) return;
            synchronized (provider.queueLock) {
                if (RuntimeHelpers.getConfig().debugTileProviders) {
                    Log.d("OsmDroid", "MapTileModuleProviderBase.loadMaptileAsync() on provider: " + provider.getName() + " for tile: " + MapUtils.formatTileIndex(request.mapTile));
                    if (provider.pendingRequests.containsKey(request.mapTile)) {
                        Log.d("OsmDroid", "MapTileModuleProviderBase.loadMaptileAsync() tile already exists in request queue for modular provider. Moving to front of queue.");
                    } else {
                        Log.d("OsmDroid", "MapTileModuleProviderBase.loadMaptileAsync() adding tile to request queue for modular provider.");
                    }
                }
                // Keyed by tile index, so a second request for the same tile replaces the earlier
                // entry.
                provider.pendingRequests.put(request.mapTile, request);
            }
            try {
                provider.executor.execute(provider.getTileLoader());
                return;
            } catch (RejectedExecutionException e) {
                Log.w("OsmDroid", "RejectedExecutionException", e);
                return;
            }
        }
        // This is reached when no provider remains. A failure is reported only for state 0,
        // meaning no expired image was delivered.
        Integer tileState;
        synchronized (this.tileStates) {
            tileState = (Integer) this.tileStates.get(Long.valueOf(request.mapTile));
        }
        if (tileState != null && tileState.intValue() == 0) {
            sendMessage(1);
            if (RuntimeHelpers.getConfig().debugTileProviders) {
                Log.d("OsmDroid", "MapTileProviderBase.mapTileRequestFailed(): " + MapUtils.formatTileIndex(request.mapTile));
            }
        }
        removeTileState(request.mapTile);
    }
}
