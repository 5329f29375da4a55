// Stand-in for the UI toolkit's measure scope: density, layout direction and the layout result.
package unnamed;

import java.util.Map;

public class MeasureScope implements IntrinsicScope {
    public final float density;
    public final LayoutDirection layoutDirection;

    public MeasureScope(float density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public int toPx(float dp) {
        return Math.round(dp * density);
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /**
     * The size is not checked here, where the toolkit's layout throws for negative or oversized
     * dimensions.
     */
    public MeasureResult layout(int width, int height, Map alignmentLines, PlaceBlock placeBlock) {
        return new MeasureResult(width, height, alignmentLines, placeBlock);
    }
}
