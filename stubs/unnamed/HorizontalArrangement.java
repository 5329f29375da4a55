// Stand-in for the UI toolkit's horizontal arrangement of a row's children.
package unnamed;

public interface HorizontalArrangement {
    /** Gap between children, in dp. */
    float spacing();

    /** Writes each child's start position in the total space into outPositions. */
    void arrange(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);
}
