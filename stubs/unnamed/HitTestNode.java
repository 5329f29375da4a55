// Stand-in for the UI toolkit's semantics node: a layout node with semantics modifier nodes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HitTestNode {
    public final int id;
    public final LayoutNode layoutNode;
    public boolean isFake;
    /** The first semantics node of the chain (the chain's head when there is none). */
    public final LayoutNodeBase outerSemanticsNode;
    public final SemanticsConfig config = new SemanticsConfig();
    private final HitTestNode parent;

    /** Every semantics node of the chain adds its properties to the config. */
    public HitTestNode(LayoutNode layoutNode, HitTestNode parent) {
        this.id = layoutNode.semanticsId;
        this.layoutNode = layoutNode;
        this.parent = parent;
        LayoutNodeBase outer = null;
        for (LayoutNodeBase n = layoutNode.nodes.head; n != null; n = n.child) {
            if (n instanceof EventObserver) {
                ((EventObserver) n).onEvent(config);
                outer = outer == null ? n : outer;
            }
        }
        outerSemanticsNode = outer == null ? layoutNode.nodes.head : outer;
    }

    public FloatRect getBoundsInRoot() {
        NodeCoordinator coordinator = layoutNode.coordinator;
        return LayoutHelpers.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, true);
    }

    public HitTestNode getParent() {
        return parent;
    }

    /** The nearest layout nodes below that have semantics, in order; mask picks defaults and is not read. */
    public static List getChildren(HitTestNode node, int mask) {
        ArrayList<HitTestNode> children = new ArrayList<>();
        addChildren(node, node.layoutNode, children);
        return children;
    }

    private static void addChildren(HitTestNode parent, LayoutNode layoutNode, List<HitTestNode> out) {
        for (LayoutNode child : layoutNode.children) {
            if ((child.nodes.head.aggregateChildKindSet & 8) != 0) {
                out.add(new HitTestNode(child, parent));
            } else {
                addChildren(parent, child, out);
            }
        }
    }
}
