// Stand-in for the UI toolkit's semantics owner: the semantics tree of a root layout node.
package unnamed;

public class SemanticsOwner {
    public final LayoutNode root;

    public SemanticsOwner(LayoutNode root) {
        this.root = root;
    }

    public HitTestNode getRootNode() {
        return new HitTestNode(root, null);
    }
}
