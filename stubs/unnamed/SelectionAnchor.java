// Stand-in for the UI toolkit's selection anchor: direction, offset and selectable id.
package unnamed;

public final class SelectionAnchor {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public SelectionAnchor(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    /** As SelectionInfo builds it: the direction by its ordinal. */
    public SelectionAnchor(int direction, int offset, long selectableId) {
        this(TextDirection.values()[direction], offset, selectableId);
    }
}
