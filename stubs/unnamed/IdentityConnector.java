// Stand-in for the UI toolkit's connector between a space and itself.
package unnamed;

public class IdentityConnector extends ColorConnector {
    public IdentityConnector(ColorSpaceBase source, ColorSpaceBase destination, int kind) {
        super(source, destination, kind);
    }

    @Override
    public float[] convert(float[] values) {
        return values.clone();
    }
}
