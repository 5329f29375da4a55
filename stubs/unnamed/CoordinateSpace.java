// Stand-in for the UI toolkit's layout coordinates.
package unnamed;

public interface CoordinateSpace {
    /** The source's bounds in this space, clipped by each node on the way when clipBounds is set. */
    FloatRect localBoundingBoxOf(NodeCoordinator source, boolean clipBounds);
}
