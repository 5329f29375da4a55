// Stand-in for the UI toolkit's Spacer under its LocationScreens name.
package unnamed;

public final class gz {
    private gz() {
    }

    public static void h(Composer composer, UiModifier modifier) {
        MapUtils.EmptyLayout(composer, modifier);
    }
}
