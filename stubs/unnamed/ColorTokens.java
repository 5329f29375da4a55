// Stand-in for the UI toolkit's Material colour-scheme composition local.
package unnamed;

public final class ColorTokens {
    public static final CompositionLocal localColorScheme = new CompositionLocal(new ColorPalette());

    private ColorTokens() {
    }
}
