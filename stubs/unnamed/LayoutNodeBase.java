// Stand-in for the UI toolkit's modifier node: one link of a layout node's node chain.
package unnamed;

public class LayoutNodeBase {
    /** The node as the chain holds it: itself, or the delegating node that owns it. */
    public LayoutNodeBase node = this;
    public LayoutNode layoutNode;
    public boolean isAttached;
    /** 0x400 focus target, 0x1000 focus event, 8 semantics. */
    public int kindSet = (this instanceof FocusTargetNode ? 0x400 : 0) | (this instanceof FocusEventNode ? 0x1000 : 0)
            | (this instanceof EventObserver ? 8 : 0);
    /** The kinds of this node and of every node after it in the same chain. */
    public int aggregateChildKindSet;
    public LayoutNodeBase child;
    public LayoutNodeBase parent;
}
