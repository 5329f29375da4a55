// Stand-in for the UI toolkit's slot-table anchor: a group position that follows edits and dies with its group.
package unnamed;

public final class GroupAnchor {
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }

    public boolean isValid() {
        return location != Integer.MIN_VALUE;
    }
}
