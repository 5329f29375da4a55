// Stand-in for the map library's offline tile modules: kind 0 reads the app's assets, kind 2 the tile cache folder.
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class TileFileProvider extends TileModule {
    public final TileCacheHandle registrar;
    public final int kind;
    public Object source;

    public TileFileProvider(TileCacheHandle registrar, int threads, int maxQueueSize, int kind) {
        super(threads, maxQueueSize);
        this.registrar = registrar;
        this.kind = kind;
    }

    @Override
    public String getName() {
        return kind == 0 ? "Assets Cache Provider" : "File System Cache Provider";
    }

    @Override
    public Drawable loadTile(long tileIndex) throws Exception {
        MapTileSource tileSource = getTileSource();
        if (kind != 0) return ((TileWriter) source).loadTile(tileSource, tileIndex);
        try (InputStream in = ((AssetManager) source).open(tileSource.pathOf(tileIndex))) {
            return tileSource.decode(in.readAllBytes());
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
