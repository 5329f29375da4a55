// Stand-in for the map library's configuration: paths, threads, queues, cache limits, HTTP and debug settings.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class MapConfiguration {
    public File basePath;
    public File tileCachePath;
    public boolean debugMode;
    public boolean debugDownloading;
    public boolean debugMapView;
    public boolean debugTileProviders;
    public boolean hardwareAcceleration = true;
    public String userAgentValue = "osmdroid";
    public String userAgentWithVersion;
    public HashMap additionalHttpRequestProperties = new HashMap<>();
    public long gpsWaitTime = 20000L;
    public short cacheMapTileCount = 9;
    public short tileDownloadThreads = 2;
    public short tileFileSystemThreads = 8;
    public short tileDownloadMaxQueueSize = 40;
    public short tileFileSystemMaxQueueSize = 40;
    public long tileFileSystemCacheMaxBytes = 600L * 1024 * 1024;
    public long tileFileSystemCacheTrimBytes = 500L * 1024 * 1024;
    public long expirationExtendedDuration;
    public Long expirationOverride;
    public boolean mapViewRecycler = true;
    public int zoomSpeedDefault = 500;
    public int animationSpeedShort = 500;
    public short cacheTileOvershoot;
    public boolean followRedirects = true;
    public boolean enforceTileSystemBounds;
    /** The tile server's address ("osmdroid.tileServerBaseUrl" in the "osmdroid" preferences); none by default. */
    public String tileServerBaseUrl;

    /** The stored base folder; with a context, the default one under the app's files and the saved server. */
    public File getBasePath(Context context) {
        if (context != null) {
            tileServerBaseUrl = context.getSharedPreferences("osmdroid", 0).getString("osmdroid.tileServerBaseUrl", tileServerBaseUrl);
            if (basePath == null) basePath = new File(context.getFilesDir(), "osmdroid");
        }
        if (basePath == null) basePath = new File(System.getProperty("java.io.tmpdir"), "osmdroid");
        basePath.mkdirs();
        return basePath;
    }

    /** The tile cache folder ("tiles" in the base folder unless set), created when missing. */
    public File getTileCachePath(Context context) {
        if (tileCachePath == null) tileCachePath = new File(getBasePath(context), "tiles");
        tileCachePath.mkdirs();
        return tileCachePath;
    }
}
