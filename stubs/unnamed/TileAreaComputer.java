// Stand-in for the map library's tile area computer: the area one zoom level in (kind 1) or out (kind 0).
package unnamed;

public class TileAreaComputer {
    public final int kind;

    public TileAreaComputer(int kind) {
        this.kind = kind;
    }

    public TileArea compute(TileArea shown) {
        if (kind == 1) {
            return new TileArea().set(shown.zoom + 1, shown.left * 2, shown.top * 2, shown.width * 2, shown.height * 2);
        }
        if (shown.zoom == 0) return new TileArea();
        return new TileArea().set(shown.zoom - 1, shown.left >> 1, shown.top >> 1,
                ((shown.left + shown.width - 1) >> 1) - (shown.left >> 1) + 1, ((shown.top + shown.height - 1) >> 1) - (shown.top >> 1) + 1);
    }
}
