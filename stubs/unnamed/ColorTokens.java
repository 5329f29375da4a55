// Stand-in for the UI toolkit's Material colour-scheme composition local.
package unnamed;

public final class ColorTokens {
    /**
     * Default: all unspecified, unlike the toolkit's light scheme.
     */
    public static final CompositionLocal localColorScheme = new CompositionLocal(new ColorPalette());

    private ColorTokens() {
    }

    public static long tokenColor(ColorPalette palette, int token) {
        return palette.tokens[token];
    }

    public static long tokenColorFromComposer(int token, Composer composer) {
        return tokenColor((ColorPalette) composer.consume(localColorScheme), token);
    }
}
