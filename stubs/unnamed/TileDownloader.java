// Stand-in for the map library's download module: tiles from the configured tile server, stored in the tile cache.
package unnamed;

import android.graphics.drawable.Drawable;

public class TileDownloader extends TileModule {
    public DownloadLoader loader;
    public ValueHolder backoff;
    public DownloadWorker downloadWorker;
    public TileWriter tileWriter;
    public NetworkChecker networkChecker;

    public TileDownloader(int threads, int maxQueueSize) {
        super(threads, maxQueueSize);
    }

    /** Only a configured tile server makes this a data module. */
    @Override
    public boolean getUsesDataConnection() {
        String base = CoreUtils.getConfiguration().tileServerBaseUrl;
        return base != null && !base.isEmpty();
    }

    @Override
    public String getName() {
        return "Online Tile Download Provider";
    }

    @Override
    public Drawable loadTile(long tileIndex) throws Exception {
        return loader.loadTile(tileIndex);
    }
}
