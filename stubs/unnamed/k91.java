// Stand-in for the UI toolkit's icon button under its LocationScreens name (UiUtils.IconButton).
package unnamed;

public final class k91 {
    private k91() {
    }

    public static void b(ActionLambda onClick, UiModifier modifier, boolean enabled, Object colors, ComposableLambda content, Composer composer, int changed, int defaults) {
        UiUtils.IconButton(onClick, (UiModifier) modifier, enabled, colors, content, composer, changed, defaults);
    }
}
