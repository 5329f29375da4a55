// Stand-in for the UI toolkit's int-keyed map of semantics nodes with bounds.
package unnamed;

import java.util.HashMap;

public class NodeBoundsMap extends HashMap<Integer, NodeWithBounds> {
}
