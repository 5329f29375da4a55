// Stand-in for a shared holder of library values (one name, several roles).
package unnamed;

public class ValueHolder {
    /** The Bradford chromatic adaptation matrix, column-major. */
    public static final ValueHolder BRADFORD = new ValueHolder(0, false);

    static {
        BRADFORD.values = new float[] {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};
    }

    /** The held value: the Bradford matrix; for the tile downloader, its back-off map (address to retry time). */
    public Object values;

    public ValueHolder(int kind, boolean flag) {
    }
}
