// Stand-in for the UI toolkit's density composition local.
package unnamed;

public final class CompositionLocalsHolder {
    public static final CompositionLocal localDensity = new CompositionLocal(new DensityProvider(1f));

    private CompositionLocalsHolder() {
    }
}
