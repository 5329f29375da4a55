// Stand-in for the UI toolkit's intrinsic-measure scope (density).
package unnamed;

public interface IntrinsicScope {
    /** dp to whole pixels. */
    int toPx(float dp);
}
