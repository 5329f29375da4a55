// Stand-in for the UI toolkit's row-scope weight modifier.
package unnamed;

public final class RowScopeModifiers {
    private RowScopeModifiers() {
    }

    /** Weight 1, filling its share. */
    public static UiModifier fillRemaining() {
        return weight(UiModifierCompanion.INSTANCE, 1f);
    }

    public static UiModifier weight(UiModifier modifier, float weight) {
        return modifier.then(new RowColumnParentData(weight, true));
    }
}
