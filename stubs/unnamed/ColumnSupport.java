// Stand-in for the UI toolkit's column policy factory.
package unnamed;

public final class ColumnSupport {
    private ColumnSupport() {
    }

    public static ColumnPolicy columnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
