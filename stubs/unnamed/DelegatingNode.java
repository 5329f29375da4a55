// Stand-in for the UI toolkit's delegating modifier node: its delegates are linked through child.
package unnamed;

public class DelegatingNode extends LayoutNodeBase {
    public LayoutNodeBase delegate;

    public DelegatingNode(LayoutNodeBase... delegates) {
        for (int i = delegates.length - 1; i >= 0; i--) {
            delegates[i].node = this;
            delegates[i].child = delegate;
            delegate = delegates[i];
            kindSet |= delegate.kindSet;
        }
    }
}
