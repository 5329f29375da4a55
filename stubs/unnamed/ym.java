// Stand-in for the UI toolkit's back handler and ARGB colour under their LocationScreens name (BackHandlers, ColorUtils).
package unnamed;

public final class ym {
    private ym() {
    }

    public static void a(boolean enabled, ActionLambda onBack, Composer composer, int changed) {
        BackHandlers.BackHandler(enabled, onBack, composer, changed);
    }

    public static long d(long argb) {
        return ColorUtils.fromArgb((int) argb);
    }
}
