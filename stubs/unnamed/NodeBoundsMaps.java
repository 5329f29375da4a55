// Stand-in for the UI toolkit's shared empty int-keyed map.
package unnamed;

public final class NodeBoundsMaps {
    public static final NodeBoundsMap EMPTY = new NodeBoundsMap();

    private NodeBoundsMaps() {
    }
}
