// Stand-in for the UI toolkit's row policy factory under its LocationScreens name (RowLayouts).
package unnamed;

public final class gt0 {
    private gt0() {
    }

    public static ht0 a(HorizontalArrangement arrangement, VerticalBias alignment, Composer composer, int changed) {
        return RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
