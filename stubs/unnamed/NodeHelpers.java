// Stand-in for UI toolkit helpers.
package unnamed;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** The modifier as the node keeps it (the stand-in's modifiers need no composition of their own). */
    public static UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        return modifier;
    }
}
