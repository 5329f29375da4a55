// Stand-in for the UI toolkit's connector between two RGB spaces: one 3x3 matrix on linear values.
package unnamed;

public class RgbConnector extends ColorConnector {
    public float[] transform;

    public RgbConnector(ColorSpaceBase space, RgbColorSpace source, RgbColorSpace destination, float[] transform) {
        super(source, destination, 2);
        this.transform = transform;
    }

    @Override
    public float[] convert(float[] values) {
        RgbColorSpace from = (RgbColorSpace) source;
        RgbColorSpace to = (RgbColorSpace) destination;
        return to.apply(to.oetf, ColorSpaceBase.multiply(transform, from.apply(from.eotf, values)));
    }
}
