// Stand-in for a shared holder of library values (one name, several roles).
package unnamed;

public class ValueHolder {
    /** The Bradford chromatic adaptation matrix, column-major. */
    public static final ValueHolder BRADFORD = new ValueHolder(new float[] {
        0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});

    public Object values;

    public ValueHolder(Object values) {
        this.values = values;
    }
}
