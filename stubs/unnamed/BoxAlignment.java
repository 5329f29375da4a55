// Stand-in for the UI toolkit's two-dimensional alignment inside a box.
package unnamed;

public class BoxAlignment {
    public final HorizontalAlign horizontal;
    public final VerticalBias vertical;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        horizontal = new HorizontalAlign(horizontalBias);
        vertical = new VerticalBias(verticalBias);
    }

    public int gravity() {
        return horizontal.gravity() | vertical.gravity();
    }
}
