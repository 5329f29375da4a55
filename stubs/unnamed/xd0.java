// Stand-in for the UI toolkit's Modifier companion under its LocationScreens name (UiModifierCompanion).
package unnamed;

public final class xd0 {
    public static final UiModifierCompanion a = UiModifierCompanion.INSTANCE;

    private xd0() {
    }
}
