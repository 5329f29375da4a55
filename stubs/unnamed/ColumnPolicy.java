// Stand-in for the UI toolkit's column measure policy: children top to bottom (the host lays them out in a vertical LinearLayout).
package unnamed;

public class ColumnPolicy {
    public final VerticalArrangement verticalArrangement;
    public final HorizontalAlign horizontalAlignment;

    public ColumnPolicy(VerticalArrangement verticalArrangement, HorizontalAlign horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
