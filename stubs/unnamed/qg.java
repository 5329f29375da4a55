// Stand-in for the UI toolkit's Material colour-scheme local under its LocationScreens name (ColorTokens).
package unnamed;

public final class qg {
    public static final CompositionLocal a = ColorTokens.localColorScheme;

    private qg() {
    }
}
