// Stand-in for the UI toolkit's semantics node paired with its region bounds.
package unnamed;

import android.graphics.Rect;

public final class NodeWithBounds {
    public final HitTestNode node;
    public final Rect bounds;

    public NodeWithBounds(HitTestNode node, Rect bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
