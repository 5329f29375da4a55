// Stand-in for the UI toolkit's structural-equality policy of mutable state.
package unnamed;

public final class StructuralEqualityPolicy {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    private StructuralEqualityPolicy() {
    }
}
