// Stand-in for the UI toolkit's measure result: the size and the block that places the children.
package unnamed;

import java.util.Map;

public class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final PlaceBlock placeBlock;

    public MeasureResult(int width, int height, Map alignmentLines, PlaceBlock placeBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placeBlock = placeBlock;
    }

    public void placeChildren() {
        placeBlock.place();
    }
}
