// Stand-in for the map library's download step: server address, network check, back-off, store and decode.
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class DownloadLoader {
    /**
     * Each failed address waits this one fixed time, while osmdroid's own back-off lengthens the
     * wait after repeated failures.
     */
    public static final long BACKOFF_MILLIS = 60_000L;
    public final TileDownloader downloader;
    public final int kind;

    public DownloadLoader(TileDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    /** Null without a server or network, or while a failed address waits out its back-off. */
    public Drawable loadTile(long tileIndex) throws Exception {
        if (!downloader.getUsesDataConnection()) return null;
        if (downloader.networkChecker != null && !downloader.networkChecker.isNetworkAvailable()) return null;
        String base = CoreUtils.getConfiguration().tileServerBaseUrl;
        MapTileSource source = downloader.getTileSource();
        String url = (base.endsWith("/") ? base : base + "/") + source.pathOf(tileIndex).substring(source.name.length() + 1);
        HashMap backoff = (HashMap) downloader.backoff.values;
        long now = System.currentTimeMillis();
        synchronized (backoff) {
            Long until = (Long) backoff.get(url);
            if (until != null && until > now) return null;
        }
        byte[] data = downloader.downloadWorker.download(url);
        Drawable drawable = source.decode(data);
        if (drawable == null) {
            synchronized (backoff) {
                backoff.put(url, now + BACKOFF_MILLIS);
            }
            return null;
        }
        if (downloader.tileWriter != null) downloader.tileWriter.saveFile(source, tileIndex, data);
        return drawable;
    }
}
