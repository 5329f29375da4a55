// Stand-in for the UI toolkit's measured child: value is its width, changed its height (the names the row policy reads); x, y where it was placed.
package unnamed;

public class Placeable {
    public final int value;
    public final int changed;
    public int x;
    public int y;

    public Placeable(int width, int height) {
        value = width;
        changed = height;
    }
}
