// Stand-in for the UI toolkit's local content colour: the text colour that a container (dialog, snackbar, card) hands its content.
package unnamed;

public final class ContentColors {
    /** The colour as a toolkit colour value; 16 (unspecified) by default. */
    public static final CompositionLocal local = new CompositionLocal(ColorValues.unspecified);

    private ContentColors() {
    }

    /** Runs content with color as the content colour, then restores the one before. */
    public static void provide(Composer composer, long color, EffectBlock content) {
        boolean had = composer.locals.values.containsKey(local);
        Object before = composer.locals.values.put(local, color);
        try {
            content.invoke(composer, 0);
        } finally {
            if (had) {
                composer.locals.values.put(local, before);
            } else {
                composer.locals.values.remove(local);
            }
        }
    }

    public static long current(Composer composer) {
        return (Long) composer.consume(local);
    }
}
