// Stand-in for UI toolkit helpers.
package unnamed;

import kotlin.coroutines.Continuation;

public final class NodeUtils {
    /** Column arrangement from the top. */
    public static final Arrangement TOP_ARRANGEMENT = new Arrangement(Arrangement.START, 0f);
    /** Row arrangement from the start. */
    public static final Arrangement START_ARRANGEMENT = TOP_ARRANGEMENT;
    public static final Arrangement SPACE_BETWEEN = new Arrangement(Arrangement.SPACE_BETWEEN, 0f);

    private NodeUtils() {
    }

    /** The child's row/column parent data, or null. */
    public static RowColumnParentData getTextState(IntrinsicMeasurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof RowColumnParentData ? (RowColumnParentData) data : null;
    }

    /** The weight, 0 without parent data. */
    public static float valueOrZero(RowColumnParentData data) {
        return data == null ? 0f : data.weight;
    }

    /** Resumes the continuation with a result (kotlin.Result.Failure for a failure). */
    public static void resumeDirect(Continuation<Object> continuation, Object result) {
        continuation.resumeWith(result);
    }
}
