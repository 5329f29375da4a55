// Stand-in for UI toolkit helpers.
package unnamed;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** Remembers the node's compound key hash and sets it on the node. */
    public static void applyCompoundKeyHash(int remembered, Composer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(remembered);
        setter.set(composer.currentNode(), value);
    }

    /** The ordinal of an enum constant given by its 1-based position (a compiled when-mapping). */
    public static int ordinalOf(int position) {
        return position - 1;
    }
}
