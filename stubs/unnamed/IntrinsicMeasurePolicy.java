// Stand-in for the UI toolkit's row/column policy hooks that the shared measuring routine (LayoutUtils.measureRow) calls.
package unnamed;

public interface IntrinsicMeasurePolicy {
    /** Main-axis size of a measured child. */
    int getWidth(Placeable placeable);

    /** Cross-axis size of a measured child. */
    int getHeight(Placeable placeable);

    /** Child constraints from main min/max and cross max; fill is set for a weighted child. */
    long measureConstraints(int mainMin, int mainMax, int crossMax, boolean fill);

    void placeChildren(int totalSize, MeasureScope scope, int[] sizes, int[] outPositions);

    MeasureResult layoutPlaceables(Placeable[] placeables, MeasureScope scope, int[] positions, int mainSize, int crossSize);
}
