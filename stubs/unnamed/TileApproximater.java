// Stand-in for the map library's approximation module: a missing tile cut from a lower zoom's tile and scaled up.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.CopyOnWriteArrayList;

public class TileApproximater extends TileModule {
    /**
     * This stub never creates the list, so it stays null until assigned and addModule fails before
     * that; the map library's approximation provider creates its own list of providers.
     */
    public CopyOnWriteArrayList modules;

    public TileApproximater(int threads, int maxQueueSize) {
        super(threads, maxQueueSize);
    }

    public void addModule(TileModuleProvider module) {
        modules.add(module);
    }

    @Override
    public String getName() {
        return "Offline Tile Approximation Provider";
    }

    /** Looks for the nearest lower zoom that has the covering tile; the result is marked scaled. */
    @Override
    public Drawable loadTile(long tileIndex) throws Exception {
        int zoom = (int) (tileIndex >> 58);
        int x = MapUtils.getTileX(tileIndex);
        int y = MapUtils.getTileY(tileIndex);
        for (int up = 1; up <= zoom; up++) {
            long parent = MapUtils.packTileIndex(zoom - up, x >> up, y >> up);
            for (Object item : modules) {
                TileModuleProvider module = (TileModuleProvider) item;
                if (zoom - up < module.getMinimumZoomLevel() || zoom - up > module.getMaximumZoomLevel()) continue;
                Drawable found = module.loadTile(parent);
                if (!(found instanceof BitmapDrawable)) continue;
                Bitmap bitmap = ((BitmapDrawable) found).getBitmap();
                int width = bitmap.getWidth() >> up;
                int height = bitmap.getHeight() >> up;
                if (width < 1 || height < 1) return null;
                int mask = (1 << up) - 1;
                Bitmap piece = Bitmap.createBitmap(bitmap, (x & mask) * width, (y & mask) * height, width, height);
                Drawable scaled = new BitmapDrawable(null, Bitmap.createScaledBitmap(piece, bitmap.getWidth(), bitmap.getHeight(), true));
                TileDrawableState.setState(scaled, TileDrawableState.SCALED);
                return scaled;
            }
        }
        return null;
    }
}
