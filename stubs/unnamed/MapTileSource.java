// Stand-in for the map library's tile source: name, zoom range, tile size and where its tiles are found.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class MapTileSource {
    public final String name;
    public final int minZoom;
    public final int maxZoom;
    public final int tileSize;
    public final String extension;

    public MapTileSource(String name, int minZoom, int maxZoom, int tileSize, String extension) {
        this.name = name;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.tileSize = tileSize;
        this.extension = extension;
    }

    /** "name/z/x/y.png": the tile's path in the assets, the cache folder and archives. */
    public String pathOf(long tileIndex) {
        return name + MapUtils.formatTileIndex(tileIndex) + extension;
    }

    public Drawable decode(byte[] data) {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }
}
