// Stand-in for UI toolkit helpers.
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class NodeUtils {
    /** Column arrangement from the top. */
    public static final Arrangement TOP_ARRANGEMENT = new Arrangement(Arrangement.START, 0f);
    /** Row arrangement from the start. */
    public static final Arrangement START_ARRANGEMENT = TOP_ARRANGEMENT;
    public static final Arrangement SPACE_BETWEEN = new Arrangement(Arrangement.SPACE_BETWEEN, 0f);

    private NodeUtils() {
    }

    /** Pushes the chain head of each child layout node, last child first, so the first pops first. */
    public static void collectChildren(NodeList list, LayoutNodeBase node) {
        List<LayoutNode> children = node.layoutNode.children;
        for (int i = children.size() - 1; i >= 0; i--) {
            list.add(children.get(i).nodes.head);
        }
    }

    public static LayoutNodeBase popLast(NodeList list) {
        return list == null || list.isEmpty() ? null : (LayoutNodeBase) list.removeAt(list.size - 1);
    }

    public static LayoutNode requireCoordinator(LayoutNodeBase node) {
        return node.layoutNode;
    }

    public static NodeCoordinator coordinatorOf(LayoutNodeBase node, int kind) {
        return node.layoutNode.coordinator;
    }

    /** No layout of the stand-in holds items beyond its bounds, so there is nothing more to search. */
    public static Object searchBeyondBounds(FocusTargetNode node, int direction, ContentLambda block) {
        return null;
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
