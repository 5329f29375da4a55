// Stand-in for UI toolkit helpers.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NodeUtils {
    /** Column arrangement from the top. */
    public static final Arrangement TOP_ARRANGEMENT = new Arrangement(Arrangement.START, 0f);
    /** Row arrangement from the start. */
    public static final Arrangement START_ARRANGEMENT = TOP_ARRANGEMENT;
    public static final Arrangement SPACE_BETWEEN = new Arrangement(Arrangement.SPACE_BETWEEN, 0f);
    /** Text colour of a row that is not enabled. */
    static final long DIMMED = ColorUtils.copyWithAlpha(ColorUtils.fromArgb(0xFF000000), 0.38f);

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

    /** A row with the text and the content string, both dimmed when not enabled. */
    public static void ActionItem(String text, String content, UiModifier modifier, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-1528319405);
        long color = enabled ? ColorValues.unspecified : DIMMED;
        LayoutHelpers.layout(composer, RowLayouts.rowMeasurePolicy(SPACE_BETWEEN, LayoutConstants.CENTER_VERTICALLY, composer, 0), modifier, (c, ch) -> {
            TextComposables.text(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130994);
            TextComposables.text(content, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130994);
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposableInvoker restart = new ComposableInvoker(0);
            restart.text = text;
            restart.content = content;
            restart.modifier = modifier;
            restart.enabled = enabled;
            restart.changed = changed;
            scope.block = restart;
        }
    }

    /**
     * A row with the label (dimmed when not enabled) and the content slot. The content gets its own
     * changed slot (bits 10-12) as its bits 1-3.
     */
    public static void StatRow(String text, boolean enabled, UiModifier modifier, ItemContent content, Composer composer, int changed) {
        composer.startRestartGroup(1307164850);
        long color = enabled ? ColorValues.unspecified : DIMMED;
        LayoutHelpers.layout(composer, RowLayouts.rowMeasurePolicy(SPACE_BETWEEN, LayoutConstants.CENTER_VERTICALLY, composer, 0), modifier, (c, ch) -> {
            TextComposables.text(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130994);
            content.invoke(composer, changed >> 9 & 14);
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposableInvoker restart = new ComposableInvoker(1);
            restart.text = text;
            restart.enabled = enabled;
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            scope.block = restart;
        }
    }
}
