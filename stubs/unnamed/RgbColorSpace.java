// Stand-in for the UI toolkit's RGB colour space: linear RGB to XYZ by a column-major matrix.
package unnamed;

import java.util.function.DoubleUnaryOperator;

public class RgbColorSpace extends ColorSpaceBase {
    public final float[] primaries;
    public final ChromaticPoint whitePoint;
    public final float[] transform;
    public final float[] inverseTransform;
    public final DoubleUnaryOperator oetf;
    public final DoubleUnaryOperator eotf;
    public final float min;
    public final float max;
    public final Object transferParameters;

    public RgbColorSpace(String name, float[] primaries, ChromaticPoint whitePoint, float[] transform, DoubleUnaryOperator oetf,
            DoubleUnaryOperator eotf, float min, float max, Object transferParameters, int id) {
        super(name, ColorModels.RGB, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.inverseTransform = MapUtils.invertMatrix3x3(transform);
        this.oetf = oetf;
        this.eotf = eotf;
        this.min = min;
        this.max = max;
        this.transferParameters = transferParameters;
    }

    @Override
    public float[] toXyz(float[] values) {
        // Unlike the toolkit's RGB space, which clamps inputs to min and max before the EOTF and
        // clamps outputs after the OETF, this stub does no clamping.
        return multiply(transform, apply(eotf, values));
    }

    @Override
    public float[] fromXyz(float[] xyz) {
        return apply(oetf, multiply(inverseTransform, xyz));
    }

    float[] apply(DoubleUnaryOperator function, float[] v) {
        return new float[] {(float) function.applyAsDouble(v[0]), (float) function.applyAsDouble(v[1]), (float) function.applyAsDouble(v[2])};
    }
}
