/*
 * Assembles a MapTileLoader by hand with two completion handlers, a nine-tile memory cache, the
 * default tile source and a TileFileProvider reading the app's assets. getMapTile returns a cached
 * drawable, or null while it queues a request for the providers. When a provider finishes, a
 * message code reaches the handlers: 0 in the success tests and 1 for a tile missing from the
 * assets. Tests hold the provider's queueLock to observe a request while it is still pending, then
 * poll the main looper until a message arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTileLoaderTest {
    /** The tile under the sample place at zoom 15; the assets hold it. */
    private static final long SAMPLE = MapUtils.packTileIndex(15, 16829, 10768);

    /**
     * Message codes received by the recording handler, in the order they arrive.
     */
    private final List<Integer> messages = new ArrayList<>();
    private MapTileLoader loader;
    private TileFileProvider assets;

    /** A data module for the zoom levels up to maxZoom that has no tiles. */
    private static final class DataModule extends TileModule {
        /**
         * Decides whether an expired tile at zoom 15 is requested again: 14 falls short of that
         * zoom and 19 covers it.
         */
        private final int maxZoom;

        DataModule(int maxZoom) {
            super(1, 4);
            this.maxZoom = maxZoom;
        }

        @Override
        public boolean getUsesDataConnection() {
            return true;
        }

        @Override
        public String getName() {
            return "data";
        }

        @Override
        public int getMaximumZoomLevel() {
            return maxZoom;
        }

        @Override
        public Drawable loadTile(long tileIndex) {
            return null;
        }
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        loader = new MapTileLoader();
        loader.completeHandlers = new LinkedHashSet<>();
        // The set holds a null entry ahead of the recording handler, and messages must still reach
        // the recording handler.
        loader.completeHandlers.add(null);
        loader.completeHandlers.add(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                messages.add(message.what);
            }
        });
        loader.useDataConnection = true;
        loader.memoryCache = new TileCache();
        // Room for nine tiles in memory.
        loader.memoryCache.ensureCapacity(9);
        loader.tileSource = TileSources.DEFAULT;
        loader.tileStates = new HashMap<>();
        loader.tileCache = new ReceiverRegistrar();
        // detach is later expected to clear this owner and the loader's tileCache field.
        loader.tileCache.owner = context;
        loader.providers = new ArrayList<>();
        assets = new TileFileProvider(loader.tileCache, 1, 4, 0);
        assets.setTileSource(TileSources.DEFAULT);
        assets.source = context.getAssets();
        loader.providers.add(assets);
    }

    private void awaitMessage() throws InterruptedException {
        // Polls for up to 5 s, sleeping 5 ms and running queued main-looper work on each pass. The
        // provider's result arrives through a posted message, so it is only delivered once the
        // looper runs. A timeout returns quietly, leaving the following assertions to catch a
        // missing message.
        long end = System.currentTimeMillis() + 5000;
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstRequestQueuesThenCompletesAndIsServedFromMemory() throws Exception {
        // Holding the module's queue keeps its worker from taking the request before it is seen pending.
        synchronized (assets.queueLock) {
            assertNull(loader.getMapTile(SAMPLE));
            assertTrue(loader.hasPendingRequest(SAMPLE));
        }
        awaitMessage();
        assertEquals(List.of(0), messages);
        // Once the request completes, the tile sits in the memory cache and the request is no
        // longer pending. Later calls return the same instance without queueing again.
        Drawable tile = loader.memoryCache.getTile(SAMPLE);
        assertNotNull(tile);
        assertFalse(loader.hasPendingRequest(SAMPLE));
        assertSame(tile, loader.getMapTile(SAMPLE));
        assertFalse(loader.hasPendingRequest(SAMPLE));
    }

    @Test
    public void unknownTileSendsAFailureAndClearsItsState() throws Exception {
        // Tile (15, 1, 1) is absent from the assets, so the loader sends 1 and leaves neither a
        // pending request nor a cached tile.
        long unknown = MapUtils.packTileIndex(15, 1, 1);
        assertNull(loader.getMapTile(unknown));
        awaitMessage();
        assertEquals(List.of(1), messages);
        assertFalse(loader.hasPendingRequest(unknown));
        assertNull(loader.memoryCache.getTile(unknown));
    }

    @Test
    public void expiredTileIsKeptAndRequestedAgainOnlyWhenADataModuleCoversItsZoom() throws Exception {
        Drawable old = new ColorDrawable(0xff00ff00);
        // An EXPIRED tile is still returned. No new request is made with only the assets provider,
        // or with a data module reaching only zoom 14.
        loader.putTileIntoCache(SAMPLE, old, TileDrawableState.EXPIRED);
        assertSame(old, loader.getMapTile(SAMPLE));
        assertFalse(loader.hasPendingRequest(SAMPLE));
        loader.providers.add(new DataModule(14));
        assertSame(old, loader.getMapTile(SAMPLE));
        assertFalse(loader.hasPendingRequest(SAMPLE));
        // A data module covering zoom 15 causes a request to be queued, while the old tile is
        // still returned until the new one arrives.
        loader.providers.add(new DataModule(19));
        synchronized (assets.queueLock) {
            assertSame(old, loader.getMapTile(SAMPLE));
            assertTrue(loader.hasPendingRequest(SAMPLE));
        }
        awaitMessage();
        assertEquals(List.of(0), messages);
        Drawable fresh = loader.getMapTile(SAMPLE);
        assertNotSame(old, fresh);
        // The reloaded tile replaces the expired one and is marked UP_TO_DATE.
        assertEquals(TileDrawableState.UP_TO_DATE, TileDrawableState.getState(fresh));
    }

    @Test
    public void detachDropsRequestsTilesModulesAndContext() {
        long other = MapUtils.packTileIndex(15, 2, 2);
        loader.putTileIntoCache(other, new ColorDrawable(), TileDrawableState.UP_TO_DATE);
        loader.tileCallback = new TileWriter();
        // The handle is kept so its owner can be checked after detach has nulled the loader's
        // reference.
        TileCacheHandle handle = loader.tileCache;
        // Leaves a SAMPLE request in flight so that detach has a queued request to drop.
        loader.getMapTile(SAMPLE);
        loader.detach();
        assertFalse(loader.hasPendingRequest(SAMPLE));
        assertNull(loader.memoryCache.getTile(other));
        assertNull(loader.tileCallback);
        assertNull(loader.tileCache);
        assertNull(handle.owner);
        assertTrue(assets.executor.isShutdown());
        assertTrue(assets.pendingRequests.isEmpty());
    }
}
