// Stand-in for the UI toolkit's placement block of a row: each child at its main-axis position, aligned in the cross size.
package unnamed;

public class PlaceBlock {
    public final Placeable[] placeables;
    public final RowMeasurePolicy policy;
    public final int crossSize;
    public final int[] positions;
    public final int kind;

    public PlaceBlock(Placeable[] placeables, RowMeasurePolicy policy, int crossSize, int[] positions, int kind) {
        this.placeables = placeables;
        this.policy = policy;
        this.crossSize = crossSize;
        this.positions = positions;
        this.kind = kind;
    }

    public void place() {
        for (int i = 0; i < placeables.length; i++) {
            Placeable placeable = placeables[i];
            placeable.x = positions[i];
            placeable.y = policy.verticalAlignment.align(placeable.changed, crossSize);
        }
    }
}
