// Stand-in for the UI toolkit's row/column parent data: the weight modifier of a child.
package unnamed;

public class RowColumnParentData extends ModifierElement {
    public final float weight;
    public final boolean fill;

    public RowColumnParentData(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void applyTo(ViewProps props) {
        props.weight = weight;
    }
}
