// Stand-in for the map library's archive tile module: tiles inside zip files in the map's base folder.
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TileArchiveProvider extends TileModule {
    public final TileCacheHandle registrar;
    public ArrayList archives;
    public boolean specificArchives;

    public TileArchiveProvider(TileCacheHandle registrar, int threads, int maxQueueSize) {
        super(threads, maxQueueSize);
        this.registrar = registrar;
    }

    /** Opens every .zip file in the base folder, unless the archives were given. */
    public void findArchiveFiles() {
        if (specificArchives) return;
        closeArchives();
        File[] files = CoreUtils.getConfiguration().getBasePath(null).listFiles();
        if (files == null) return;
        for (File file : files) {
            // Only .zip archives are opened in this stub, unlike the library, which also reads
            // other archive formats such as SQLite and GEMF files.
            if (!file.getName().endsWith(".zip")) continue;
            try {
                archives.add(new ZipFile(file));
            } catch (IOException e) {
                Log.w("OsmDroid", "Unable to open archive " + file, e);
            }
        }
    }

    @Override
    public String getName() {
        return "File Archive Provider";
    }

    @Override
    public Drawable loadTile(long tileIndex) throws Exception {
        MapTileSource tileSource = getTileSource();
        for (Object archive : archives) {
            ZipFile zip = (ZipFile) archive;
            ZipEntry entry = zip.getEntry(tileSource.pathOf(tileIndex));
            if (entry == null) continue;
            try (InputStream in = zip.getInputStream(entry)) {
                return tileSource.decode(in.readAllBytes());
            }
        }
        return null;
    }

    @Override
    public void detach() {
        closeArchives();
        super.detach();
    }

    private void closeArchives() {
        for (Object archive : archives) {
            try {
                ((ZipFile) archive).close();
            } catch (IOException ignored) {
            }
        }
        archives.clear();
    }
}
