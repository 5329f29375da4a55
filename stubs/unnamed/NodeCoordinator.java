// Stand-in for the UI toolkit's node coordinator: a layout node's size and place in its parent.
package unnamed;

public class NodeCoordinator implements CoordinateSpace {
    public final LayoutNode layoutNode;
    public NodeCoordinator wrappedBy;
    public MutableBounds rectCache;
    public float x;
    public float y;
    /** Measured width in the high 32 bits, height in the low. */
    public long measuredSize;
    public long minimumTouchTargetSize = SizeUtils.pack(48f, 48f);

    public NodeCoordinator(LayoutNode layoutNode, float x, float y, int width, int height) {
        this.layoutNode = layoutNode;
        this.x = x;
        this.y = y;
        measuredSize = (long) width << 32 | height & 0xffffffffL;
    }

    public TailNode getTail() {
        return layoutNode.nodes.tail;
    }

    public long getMinimumTouchTargetSize() {
        return minimumTouchTargetSize;
    }

    /** Half of what the measured size lacks of the minimum, per axis, never negative. */
    public long calculateMinimumTouchTargetPadding(long minimumSize) {
        return SizeUtils.pack(Math.max(0f, (SizeUtils.getWidth(minimumSize) - getMeasuredWidth()) / 2f),
                Math.max(0f, (SizeUtils.getHeight(minimumSize) - getMeasuredHeight()) / 2f));
    }

    public int getMeasuredWidth() {
        return (int) (measuredSize >> 32);
    }

    public int getMeasuredHeight() {
        return (int) measuredSize;
    }

    /** Clips bounds to this node (grown to the touch target when asked), then moves them into the parent. */
    public void rectInParent(MutableBounds bounds, boolean clipBounds, boolean clipToMinimumTouchTargetSize) {
        if (clipToMinimumTouchTargetSize) {
            long padding = calculateMinimumTouchTargetPadding(getMinimumTouchTargetSize());
            float w = SizeUtils.getWidth(padding);
            float h = SizeUtils.getHeight(padding);
            bounds.intersect(-w, -h, getMeasuredWidth() + w, getMeasuredHeight() + h);
        } else if (clipBounds) {
            bounds.intersect(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        }
        bounds.left += x;
        bounds.top += y;
        bounds.right += x;
        bounds.bottom += y;
    }

    @Override
    public FloatRect localBoundingBoxOf(NodeCoordinator source, boolean clipBounds) {
        MutableBounds bounds = new MutableBounds();
        bounds.right = source.getMeasuredWidth();
        bounds.bottom = source.getMeasuredHeight();
        for (NodeCoordinator c = source; c != this; c = c.wrappedBy) {
            c.rectInParent(bounds, clipBounds, false);
            if (clipBounds && bounds.isEmpty()) {
                return FloatRect.ZERO;
            }
        }
        return new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
