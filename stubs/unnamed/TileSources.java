// Stand-in for the map library's tile source list.
package unnamed;

public final class TileSources {
    public static final MapTileSource DEFAULT = new MapTileSource("Standard", 0, 19, 256, ".png");
    public static final MapTileSource PRIMARY = DEFAULT;

    private TileSources() {
    }
}
