// Stand-in for the UI toolkit's child as seen by intrinsic queries.
package unnamed;

public interface IntrinsicMeasurable {
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    /** The parent data its modifiers give it (a RowColumnParentData for a weighted child), or null. */
    Object getParentData();
}
