// Stand-in for the map library's pre-cache task.
package unnamed;

public class PreCacheRunnable implements Runnable {
    public final int kind;
    public TilePreCache preCache;

    public PreCacheRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        preCache.loadAll();
    }
}
