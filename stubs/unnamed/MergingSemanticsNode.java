// Stand-in for the UI toolkit's semantics node type that a merging search returns.
package unnamed;

public interface MergingSemanticsNode {
}
