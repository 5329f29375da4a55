// Stand-in for the map library's file-system tile store: tiles under the tile cache folder, kept within its limits.
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;

public class TileWriter implements TileUpdateListener {
    public static final long DEFAULT_MAX_AGE = 7L * 24 * 60 * 60 * 1000;
    private long usedBytes = -1;

    public File fileOf(MapTileSource source, long tileIndex) {
        return new File(CoreUtils.getConfiguration().getTileCachePath(null), source.pathOf(tileIndex));
    }

    /** The stored tile, marked expired once older than the expiration time; null when none is stored. */
    public Drawable loadTile(MapTileSource source, long tileIndex) throws IOException {
        File file = fileOf(source, tileIndex);
        if (!file.exists()) return null;
        Drawable drawable = source.decode(Files.readAllBytes(file.toPath()));
        MapConfiguration config = CoreUtils.getConfiguration();
        long maxAge = config.expirationOverride != null ? config.expirationOverride : DEFAULT_MAX_AGE + config.expirationExtendedDuration;
        if (drawable != null && file.lastModified() + maxAge < System.currentTimeMillis()) {
            TileDrawableState.setState(drawable, TileDrawableState.EXPIRED);
        }
        return drawable;
    }

    /** Stores a tile; above the cache's byte limit the oldest files go until the trim size is reached. */
    public synchronized boolean saveFile(MapTileSource source, long tileIndex, byte[] data) {
        File file = fileOf(source, tileIndex);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            Log.w("OsmDroid", "Unable to store tile " + file, e);
            return false;
        }
        MapConfiguration config = CoreUtils.getConfiguration();
        ArrayList<File> files = new ArrayList<>();
        // In this stub the folder is first measured inside the first save, unlike the library,
        // whose writer measures it on a background thread when it is created.
        if (usedBytes < 0) usedBytes = collect(config.getTileCachePath(null), files);
        else usedBytes += data.length;
        if (usedBytes > config.tileFileSystemCacheMaxBytes) {
            files.clear();
            usedBytes = collect(config.getTileCachePath(null), files);
            files.sort(Comparator.comparingLong(File::lastModified));
            for (int i = 0; i < files.size() && usedBytes > config.tileFileSystemCacheTrimBytes; i++) {
                long length = files.get(i).length();
                if (files.get(i).delete()) usedBytes -= length;
            }
        }
        return true;
    }

    private static long collect(File folder, ArrayList<File> files) {
        long total = 0;
        File[] children = folder.listFiles();
        if (children == null) return 0;
        for (File child : children) {
            if (child.isDirectory()) {
                total += collect(child, files);
            } else {
                files.add(child);
                total += child.length();
            }
        }
        return total;
    }
}
