// Stand-in for the map library's tile module under its other name (see TileModuleProvider).
package unnamed;

public abstract class TileModule extends TileModuleProvider {
    protected TileModule(int threads, int maxQueueSize) {
        super(threads, maxQueueSize);
    }
}
