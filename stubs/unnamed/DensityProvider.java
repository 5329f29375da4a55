// Stand-in for the UI toolkit's density (the value of CompositionLocalsHolder.localDensity).
package unnamed;

public class DensityProvider {
    public final float density;

    public DensityProvider(float density) {
        this.density = density;
    }

    public float density() {
        return density;
    }
}
