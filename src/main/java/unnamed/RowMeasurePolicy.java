/*
 * Measures a horizontal row of children and answers the four intrinsic-size queries for it.
 * measure unpacks the incoming constraints and passes them, together with the arrangement's
 * spacing in pixels and this policy, to LayoutUtils.measureRow. The other overrides supply
 * constraints, child sizes, positions and the final layout result. In the intrinsic queries width
 * is the main axis: zero-weight children use their own size, positive-weight children share the
 * leftover space in proportion to their weight, and spacing is counted once between each
 * neighbouring pair.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, IntrinsicMeasurePolicy {
    public final HorizontalArrangement horizontalArrangement;
    /**
     * Within this file it is read only for equality, hashing and text, though PlaceBlock receives
     * the whole policy.
     */
    public final VerticalBias verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalBias verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final MeasureResult layoutPlaceables(Placeable[] placeables, MeasureScope measureScope, int[] currentLineWidth, int totalHeight, int currentLineHeight) {
        // Reports a size of totalHeight by currentLineHeight with no alignment lines, and hands
        // PlaceBlock the placeables and this policy for placement.
        PlaceBlock placeBlock = new PlaceBlock(placeables, this, currentLineHeight, currentLineWidth, 4);
        return measureScope.layout(totalHeight, currentLineHeight, AlignmentLines.EMPTY, placeBlock);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope rowColumnParentData, List list, int i) {
        // Returns the tallest min height across the children when the row is i wide. Spacing for
        // all gaps is reserved first, capped at i. Each unweighted child then takes its max
        // intrinsic width, clipped to what is left, and weighted children split the remainder.
        // Example: i=200, spacing 10, A unweighted at 60, B weight 1, C weight 3. Used space
        // starts at 20, A gets 60 so used is 80, and the unit is round(120/4)=30, so B is asked at
        // 30 and C at 90.
        int rowSpacing = rowColumnParentData.toPx(horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int mainAxisMin = Math.min(rowSpacing * (list.size() - 1), i);
        int maxCrossAxis = 0;
        float totalWeight = 0.0f;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(index);
            RowColumnParentData rowColumnParentDataDelegate = NodeUtils.getTextState(intrinsicMeasurable);
            float weight = NodeUtils.valueOrZero(rowColumnParentDataDelegate);
            if (weight == 0.0f) {
                // Keeps Integer.MAX_VALUE as the marker for unbounded width instead of turning it
                // into a slightly smaller finite limit.
                int mainAxisMax = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - mainAxisMin;
                int width = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), mainAxisMax);
                mainAxisMin += width;
                maxCrossAxis = Math.max(maxCrossAxis, intrinsicMeasurable.minIntrinsicHeight(width));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // The unit is zero when no child has weight and unbounded when i is. Otherwise it is the
        // leftover width per unit of weight, with the leftover floored at 0.
        int weightUnitSpace = totalWeight == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - mainAxisMin, 0) / totalWeight);
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(index);
            RowColumnParentData rowColumnParentDataDelegate2 = NodeUtils.getTextState(intrinsicMeasurable2);
            float weight2 = NodeUtils.valueOrZero(rowColumnParentDataDelegate2);
            if (weight2 > 0.0f) {
                // An unbounded unit passes through unchanged instead of being scaled by the
                // weight.
                int weightedSize = weightUnitSpace == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(weightUnitSpace * weight2);
                maxCrossAxis = Math.max(maxCrossAxis, intrinsicMeasurable2.minIntrinsicHeight(weightedSize));
            }
        }
        return maxCrossAxis;
    }

    @Override
    public final void placeChildren(int totalSize, MeasureScope measureScope, int[] currentLineWidth, int[] measuredChildWidth) {
        // Positioning within totalSize is left to the arrangement, which also receives the scope's
        // layout direction.
        horizontalArrangement.arrange(measureScope, totalSize, currentLineWidth, measureScope.getLayoutDirection(), measuredChildWidth);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope rowColumnParentData, List list, int i) {
        // Sums the max widths of unweighted children. For weighted children the largest width per
        // unit weight becomes the unit, so each weighted child gets at least its own width, and
        // then spacing is added. Example: spacing 8, A unweighted at 50, B weight 1 at 40, C
        // weight 2 at 100. The units are 40 and 50, so the result is 50 + round(50*3) + 2*8 = 216.
        int rowSpacing = rowColumnParentData.toPx(horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int totalMainAxisSize = 0;
        int maxCrossSize = 0;
        float totalWeight = 0.0f;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(index);
            RowColumnParentData rowColumnParentDataDelegate = NodeUtils.getTextState(intrinsicMeasurable);
            float weight = NodeUtils.valueOrZero(rowColumnParentDataDelegate);
            // Every child is measured, but a child with negative weight adds to neither sum.
            int mainAxisSize = intrinsicMeasurable.maxIntrinsicWidth(i);
            if (weight == 0.0f) {
                totalMainAxisSize += mainAxisSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxCrossSize = Math.max(maxCrossSize, Math.round(mainAxisSize / weight));
            }
        }
        int totalMaxSize = totalMainAxisSize + Math.round(maxCrossSize * totalWeight);
        return (list.size() - 1) * rowSpacing + totalMaxSize;
    }

    @Override
    public final long measureConstraints(int i, int i2, int i3, boolean z) {
        // Without z, the main-axis bounds i to i2 pass through unchanged and the cross axis runs
        // from 0 to i3.
        if (!z) {
            return Helpers.constraints(i, i2, 0, i3);
        }
        // With z, both main-axis bounds are capped at 262142, and an unbounded i2 stays unbounded.
        i = Math.min(i, 262142);
        if (i2 == Integer.MAX_VALUE) {
            i2 = Integer.MAX_VALUE;
        } else {
            i2 = Math.min(i2, 262142);
        }
        int crossAxisSize = i2 == Integer.MAX_VALUE ? i : i2;
        // The cross maximum comes from Helpers.packedSize of the bounded main-axis max, or of i
        // when i2 is unbounded. It is further capped by i3 unless i3 is unbounded. The cross
        // minimum is 0 unless that value is negative.
        int max = Helpers.packedSize(crossAxisSize);
        int maxCross = i3 != Integer.MAX_VALUE ? Math.min(max, i3) : Integer.MAX_VALUE;
        return Helpers.constraints(i, i2, Math.min(max, 0), maxCross);
    }

    @Override
    public final int getWidth(Placeable rowColumnMeasurableWrapper) {
        // Width is read from the placeable's value field, and getHeight reads its changed field.
        return rowColumnMeasurableWrapper.value;
    }

    @Override
    public final MeasureResult measure(MeasureScope rowColumnParentData, List list, long j) {
        // Spacing is converted to pixels here, and a fresh Placeable array with one slot per child
        // is passed along with the list size.
        return LayoutUtils.measureRow(this, ConstraintsBits.minWidth(j), ConstraintsBits.maxWidth(j), ConstraintsBits.minHeight(j), ConstraintsBits.maxHeight(j), rowColumnParentData.toPx(horizontalArrangement.spacing()), rowColumnParentData, list, new Placeable[list.size()], list.size());
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope rowColumnParentData, List list, int i) {
        int rowSpacing = rowColumnParentData.toPx(horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Width is a row's main axis: same sum-and-unit scheme as maxIntrinsicWidth, with each
        // child's minIntrinsicWidth. Example: widths 50 and 70 give 120.
        int mainAxisMin = 0;
        int maxCrossAxis = 0;
        float totalWeight = 0.0f;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(index);
            RowColumnParentData rowColumnParentDataDelegate = NodeUtils.getTextState(intrinsicMeasurable);
            float weight = NodeUtils.valueOrZero(rowColumnParentDataDelegate);
            if (weight == 0.0f) {
                mainAxisMin += intrinsicMeasurable.minIntrinsicWidth(i);
            } else if (weight > 0.0f) {
                totalWeight += weight;
                // A weighted child's min width divided by its weight is the unit it needs, and the
                // largest unit times the total weight covers all weighted children. Example: a min
                // width of 30 at weight 0.5 needs a unit of 60, so with a total weight of 1.5 the
                // weighted part is 90.
                maxCrossAxis = Math.max(maxCrossAxis, Math.round(intrinsicMeasurable.minIntrinsicWidth(i) / weight));
            }
        }
        return (list.size() - 1) * rowSpacing + mainAxisMin + Math.round(maxCrossAxis * totalWeight);
    }

    @Override
    public final int getHeight(Placeable rowColumnMeasurableWrapper) {
        return rowColumnMeasurableWrapper.changed;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope rowColumnParentData, List list, int i) {
        int rowSpacing = rowColumnParentData.toPx(horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int totalMainAxisSize = Math.min(rowSpacing * (list.size() - 1), i);
        int maxCrossSize = 0;
        float totalWeight = 0.0f;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(index);
            RowColumnParentData rowColumnParentDataDelegate = NodeUtils.getTextState(intrinsicMeasurable);
            float weight = NodeUtils.valueOrZero(rowColumnParentDataDelegate);
            // Height is a row's cross axis: same steps as minIntrinsicHeight, with each child's
            // maxIntrinsicHeight, so the tallest child counts. Example: heights 20 and 30 give 30.
            if (weight == 0.0f) {
                int width = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - totalMainAxisSize);
                totalMainAxisSize += width;
                maxCrossSize = Math.max(maxCrossSize, intrinsicMeasurable.maxIntrinsicHeight(width));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // Works like minIntrinsicHeight: the width left after spacing and unweighted children is
        // split per unit weight, and each weighted child is asked for its max height at its share.
        int weightUnitSpace = totalWeight == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - totalMainAxisSize, 0) / totalWeight);
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(index);
            float weight = NodeUtils.valueOrZero(NodeUtils.getTextState(intrinsicMeasurable));
            if (weight > 0.0f) {
                int weightedSize = weightUnitSpace == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(weightUnitSpace * weight);
                maxCrossSize = Math.max(maxCrossSize, intrinsicMeasurable.maxIntrinsicHeight(weightedSize));
            }
        }
        return maxCrossSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy rowColumnMeasurePolicy = (RowMeasurePolicy) obj;
        // Alignments are compared through LayoutUtils.sameAlignment rather than equals.
        return horizontalArrangement.equals(rowColumnMeasurePolicy.horizontalArrangement) && LayoutUtils.sameAlignment(verticalAlignment, rowColumnMeasurePolicy.verticalAlignment);
    }

    public final int hashCode() {
        // Combines the arrangement's hash times 31 with the hash of the alignment's bias.
        return Float.hashCode(verticalAlignment.bias) + (horizontalArrangement.hashCode() * 31);
    }

    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + horizontalArrangement + ", verticalAlignment=" + verticalAlignment + ")";
    }
}
