// Stand-in for the UI toolkit's pending invalidation, kept in a list sorted by slot-table offset.
package unnamed;

public class OffsetEntry {
    public int offset;

    public OffsetEntry(int offset) {
        this.offset = offset;
    }
}
