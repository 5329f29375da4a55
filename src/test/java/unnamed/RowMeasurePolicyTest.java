/*
 * Checks how RowMeasurePolicy sizes and places children in a row, using a stub child with a fixed
 * preferred size. The stub's measure pulls its width up to the constraint minimum, so weighted
 * children with a preferred width of 0 take whatever width the row imposes. Its intrinsic queries
 * ignore the size they are given and report the preferred size. The first test traces a weighted
 * layout down to each pixel, and the second checks the intrinsic sums.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class RowMeasurePolicyTest {
    /** A child with a preferred size that it keeps within the constraints. */
    static final class Child implements Measurable {
        final int width;
        final int height;
        final Object parentData;
        /**
         * Holds the placeable from the latest measure, so tests can read its size and, after
         * placement, its position.
         */
        Placeable placed;

        Child(int width, int height, Object parentData) {
            this.width = width;
            this.height = height;
            this.parentData = parentData;
        }

        public Placeable measure(long constraints) {
            // Width is clamped into [minWidth, maxWidth]; height is only capped by maxHeight.
            placed = new Placeable(Math.max(ConstraintsBits.minWidth(constraints), Math.min(width, ConstraintsBits.maxWidth(constraints))),
                    Math.min(height, ConstraintsBits.maxHeight(constraints)));
            return placed;
        }

        public int minIntrinsicWidth(int height) { return width; }
        public int maxIntrinsicWidth(int height) { return width; }
        public int minIntrinsicHeight(int width) { return height; }
        public int maxIntrinsicHeight(int width) { return height; }
        public Object getParentData() { return parentData; }
    }

    /**
     * Density 1 keeps the arrangement's 10f spacing at 10 pixels in the expected numbers.
     */
    static final MeasureScope SCOPE = new MeasureScope(1f, LayoutDirection.LTR);

    @Test
    public void weightsShareWhatTheFixedChildAndTheGapsLeave() {
        RowMeasurePolicy row = new RowMeasurePolicy(new Arrangement(Arrangement.START, 10f), LayoutConstants.CENTER_VERTICALLY);
        Child fixed = new Child(30, 20, null);
        Child one = new Child(0, 40, new RowColumnParentData(1f, true));
        Child three = new Child(0, 10, new RowColumnParentData(3f, true));
        // 100 wide minus the fixed 30 and two 10-pixel gaps leaves 50, which weights 1 and 3 split
        // as 12 and 38 (sum still 50). The row is 100 wide and as tall as its tallest child, 40.
        MeasureResult result = row.measure(SCOPE, List.of(fixed, one, three), Helpers.constraints(0, 100, 0, 200));
        // Runs the placement block so the x and y fields asserted below hold their positions.
        result.placeChildren();
        assertEquals(100, result.width);
        assertEquals(40, result.height);
        assertArrayEquals(new int[] {30, 12, 38}, new int[] {fixed.placed.value, one.placed.value, three.placed.value});
        // x advances by each width plus a gap: 0, 30 + 10 = 40, 40 + 12 + 10 = 62.
        assertArrayEquals(new int[] {0, 40, 62}, new int[] {fixed.placed.x, one.placed.x, three.placed.x});
        // Centered in 40: (40 - 20) / 2 = 10, (40 - 40) / 2 = 0, (40 - 10) / 2 = 15.
        assertArrayEquals(new int[] {10, 0, 15}, new int[] {fixed.placed.y, one.placed.y, three.placed.y});
    }

    @Test
    public void intrinsicWidthSumsTheChildrenAndHeightIsTheTallest() {
        RowMeasurePolicy row = new RowMeasurePolicy(new Arrangement(Arrangement.START, 0f), LayoutConstants.CENTER_VERTICALLY);
        List<Child> children = List.of(new Child(50, 20, null), new Child(70, 30, null));
        // With no spacing the width is 50 + 70 = 120, and the height is the taller child's 30.
        // Integer.MAX_VALUE leaves the other axis unbounded.
        assertEquals(120, row.minIntrinsicWidth(SCOPE, children, Integer.MAX_VALUE));
        assertEquals(120, row.maxIntrinsicWidth(SCOPE, children, Integer.MAX_VALUE));
        assertEquals(30, row.minIntrinsicHeight(SCOPE, children, Integer.MAX_VALUE));
        assertEquals(30, row.maxIntrinsicHeight(SCOPE, children, Integer.MAX_VALUE));
    }
}
