// Stand-in for the UI toolkit's density (the value of CompositionLocalsHolder.localDensity).
package unnamed;

public class DensityProvider {
    public final float density;
    public final float fontScale;

    public DensityProvider(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float density() {
        return density;
    }
}
