// Stand-in for the UI toolkit's shared constants and selection adjustments (one name, several roles).
package unnamed;

public class LayoutConstants {
    /** As a selection adjustment: 23 snaps to paragraphs, other values to words. */
    public int kind;
}
