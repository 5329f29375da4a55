// Stand-in for the UI toolkit's standard illuminants.
package unnamed;

public final class Illuminants {
    public static final ChromaticPoint D50 = new ChromaticPoint(0.34567f, 0.35850f);
    public static final float[] D50_XYZ = D50.toXyz();

    private Illuminants() {
    }
}
