// Stand-in for the UI toolkit's state factory (mutableStateOf).
package unnamed;

public final class StateHelpers {
    public static final UiShape rectangleShape = CoreUtils.RECTANGLE_SHAPE;

    private StateHelpers() {
    }

    /** A new mutable state; the policy is the structural-equality one, the only one the code passes. */
    public static SnapshotState createMutableState(Object value, Object policy) {
        return new SnapshotState(value);
    }
}
