// Stand-in for the UI toolkit's colour connector: converts values of one space into another through XYZ.
package unnamed;

public class ColorConnector {
    public ColorSpaceBase source;
    public ColorSpaceBase destination;
    public final int kind;

    public ColorConnector(ColorSpaceBase source, ColorSpaceBase destination, int kind) {
        this.source = source;
        this.destination = destination;
        this.kind = kind;
    }

    public float[] convert(float[] values) {
        return destination.fromXyz(source.toXyz(values));
    }
}
