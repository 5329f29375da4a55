// Stand-in for the UI toolkit's node chain: head to tail through child, tail to head through parent.
package unnamed;

public final class NodeChain {
    public final LayoutNodeBase head;
    public final TailNode tail = new TailNode();

    public NodeChain(LayoutNode owner, LayoutNodeBase... nodes) {
        LayoutNodeBase next = tail;
        tail.layoutNode = owner;
        for (int i = nodes.length - 1; i >= 0; i--) {
            nodes[i].child = next;
            next.parent = nodes[i];
            nodes[i].aggregateChildKindSet = nodes[i].kindSet | next.aggregateChildKindSet;
            next = nodes[i];
        }
        head = next;
        update(owner, false);
    }

    /** Sets the owner and the attached flag of every node and delegate. */
    void update(LayoutNode owner, boolean attached) {
        for (LayoutNodeBase n = head; n != null; n = n.child) {
            n.layoutNode = owner;
            n.isAttached = attached;
            for (LayoutNodeBase d = n instanceof DelegatingNode ? ((DelegatingNode) n).delegate : null; d != null; d = d.child) {
                d.layoutNode = owner;
                d.isAttached = attached;
            }
        }
    }
}
