// Stand-in for UI toolkit helpers.
package unnamed;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UiUtils {
    private UiUtils() {
    }

    /** The node's layout bounds in the root, unclipped. */
    public static FloatRect getFocusRect(FocusTargetNode node) {
        NodeCoordinator coordinator = node.layoutNode.coordinator;
        return LayoutHelpers.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false);
    }

    public static boolean isEligibleForFocusSearch(FocusTargetNode node) {
        LayoutNode layoutNode = node.layoutNode;
        return node.isAttached && layoutNode.isPlaced() && !layoutNode.isDeactivated;
    }

    /** The first of the nearest focus targets below node whose state is Active, ActiveParent or Captured. */
    public static FocusTargetNode getActiveChild(FocusTargetNode node) {
        ArrayList<FocusTargetNode> targets = new ArrayList<>();
        addNearestTargets(node.node.child, node.layoutNode, targets);
        for (FocusTargetNode target : targets) {
            if (target.getFocusState() != FocusStateKind.Inactive) {
                return target;
            }
        }
        return null;
    }

    /** Follows the active children down to the node that holds focus. */
    public static FocusTargetNode findActiveFocusNode(FocusTargetNode node) {
        switch (node.getFocusState()) {
            case Active:
            case Captured:
                return node;
            case ActiveParent:
                FocusTargetNode child = getActiveChild(node);
                return child == null ? null : findActiveFocusNode(child);
            default:
                return null;
        }
    }

    private static void addNearestTargets(LayoutNodeBase from, LayoutNode layoutNode, List<FocusTargetNode> out) {
        for (LayoutNodeBase n = from; n != null; n = n.child) {
            FocusTargetNode target = n instanceof FocusTargetNode ? (FocusTargetNode) n : null;
            for (LayoutNodeBase d = n instanceof DelegatingNode ? ((DelegatingNode) n).delegate : null; target == null && d != null; d = d.child) {
                target = d instanceof FocusTargetNode ? (FocusTargetNode) d : null;
            }
            if (target != null) {
                out.add(target);
                return;
            }
        }
        for (LayoutNode child : layoutNode.children) {
            addNearestTargets(child.nodes.head, child, out);
        }
    }

    /** The outermost semantics node of the chain that merges its descendants, or null. */
    public static MergingSemanticsNode findOutermostMergingNode(LayoutNode layoutNode) {
        for (LayoutNodeBase n = layoutNode.nodes.head; n != null; n = n.child) {
            if (n instanceof EventObserver) {
                SemanticsConfig config = new SemanticsConfig();
                ((EventObserver) n).onEvent(config);
                if (config.isMergingSemanticsOfDescendants) {
                    return (MergingSemanticsNode) n;
                }
            }
        }
        return null;
    }

    /**
     * Icon button: a 48 dp clickable box with the content centred. A set bit of defaults means
     * the parameter was not given: bit 1 modifier, 2 enabled (then true), 3 colors.
     */
    public static void IconButton(ActionLambda onClick, UiModifier modifier, boolean enabled, Object colors,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        UiModifier base = modifier == null || (defaults & 2) != 0 ? UiModifierCompanion.INSTANCE : modifier;
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        UiModifier buttonModifier = FoundationModifiers.clickable(SizeModifiers.size(base, 48f),
                isEnabled, null, onClick, 0);
        LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.CENTER, false), buttonModifier, content);
    }

    /** Stands in for a vector icon: a solid rounded shape in the colour with the word on it. */
    public static void PlaceholderIcon(String word, long color, Composer composer) {
        UiModifier shape = PaddingModifiers.padding(FoundationModifiers.background(SizeModifiers.height(
                UiModifierCompanion.INSTANCE, 24f), color, new UiShape(6f, false)), 6f, 0f);
        LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.CENTER, false), shape, (c, changed) -> {
            TextComposables.text(word, null, ColorUtils.WHITE, ComposeRuntimeHelpersKt.packIntToLong(11), FontWeight.BOLD, null, 0L, null, null,
                    0L, 0, false, 1, 0, null, null, composer, 0, 0, 0x1DF92);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The continuation as its context's dispatcher wraps it (itself when there is none). */
    public static Continuation<Object> intercepted(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
