// Stand-in for the UI toolkit's column policy factory under its LocationScreens name (ColumnSupport).
package unnamed;

public final class xg {
    private xg() {
    }

    public static zg a(VerticalArrangement arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        return ColumnSupport.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
