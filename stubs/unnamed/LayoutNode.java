// Stand-in for the UI toolkit's layout node: a node chain, a place in its parent and child nodes.
package unnamed;

import java.util.ArrayList;

public class LayoutNode {
    private static int lastSemanticsId;

    public final NodeChain nodes;
    public final NodeCoordinator coordinator;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public LayoutNode parent;
    public LayoutDirection layoutDirection = LayoutDirection.LTR;
    public boolean placed = true;
    public boolean attached;
    public boolean isDeactivated;
    public final int semanticsId = ++lastSemanticsId;

    /** The bounds are in the parent's space; the modifier nodes form the chain in order. */
    public LayoutNode(float left, float top, float right, float bottom, LayoutNodeBase... modifierNodes) {
        nodes = new NodeChain(this, modifierNodes);
        coordinator = new NodeCoordinator(this, left, top, (int) (right - left), (int) (bottom - top));
    }

    public LayoutNode add(LayoutNode child) {
        child.parent = this;
        child.coordinator.wrappedBy = coordinator;
        children.add(child);
        if (attached) {
            child.attach();
        }
        return this;
    }

    /** Attaches this node and everything below it, as the owner does for the root. */
    public LayoutNode attach() {
        attached = true;
        nodes.update(this, true);
        for (LayoutNode child : children) {
            child.attach();
        }
        return this;
    }

    public boolean isPlaced() {
        return placed;
    }

    public boolean isAttached() {
        return attached;
    }

    public LayoutNode getParent() {
        return parent;
    }
}
