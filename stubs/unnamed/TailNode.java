// Stand-in for the UI toolkit's sentinel node that ends every node chain.
package unnamed;

public final class TailNode extends LayoutNodeBase {
}
