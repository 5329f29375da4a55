// Stand-in for the UI toolkit's colour space: converts its values to and from CIE XYZ.
package unnamed;

public abstract class ColorSpaceBase {
    public final String name;
    public final long model;
    public final int id;

    protected ColorSpaceBase(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public abstract float[] toXyz(float[] values);

    public abstract float[] fromXyz(float[] xyz);

    /** A column-major 3x3 matrix times a vector, as a new array. */
    static float[] multiply(float[] m, float[] v) {
        return new float[] {m[0] * v[0] + m[3] * v[1] + m[6] * v[2], m[1] * v[0] + m[4] * v[1] + m[7] * v[2],
                m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }
}
