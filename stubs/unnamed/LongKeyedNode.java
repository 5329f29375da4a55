// Stand-in for the UI toolkit's persistent map node keyed by longs (a bitmap, its keys and its values).
package unnamed;

public final class LongKeyedNode {
    public final int bitmap;
    public final long[] keys;
    public final Object[] values;

    public LongKeyedNode(int bitmap, long[] keys, Object[] values) {
        this.bitmap = bitmap;
        this.keys = keys;
        this.values = values;
    }
}
