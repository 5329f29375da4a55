// Stand-in for UI toolkit helpers.
package unnamed;

import java.util.List;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The bidi direction (TextDirection ordinal) at offset of a text layout. */
    public static int mapOffset(OffsetMap layout, int offset) {
        return layout.getBidiRunDirection(offset).ordinal();
    }

    public static boolean sameAlignment(VerticalBias first, VerticalBias second) {
        return Float.compare(first.bias, second.bias) == 0;
    }

    /**
     * Measures a row: unweighted children first, each with the main-axis space left; the rest,
     * less the gaps, is split by weight (rounding differences go to the first weighted children).
     * The row is as wide as its children and gaps (at least mainMin) and as tall as its tallest
     * child (at least crossMin); the policy places the children.
     */
    public static MeasureResult measureRow(IntrinsicMeasurePolicy policy, int mainMin, int mainMax, int crossMin, int crossMax,
            int spacing, MeasureScope scope, List measurables, Placeable[] placeables, int count) {
        float totalWeight = 0f;
        int weightedCount = 0;
        int fixedSpace = 0;
        int crossSize = 0;
        int lastGap = 0;
        for (int i = 0; i < count; i++) {
            Measurable child = (Measurable) measurables.get(i);
            float weight = NodeUtils.valueOrZero(NodeUtils.getTextState(child));
            if (weight > 0f) {
                totalWeight += weight;
                weightedCount++;
                continue;
            }
            int remaining = mainMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(mainMax - fixedSpace, 0);
            Placeable placeable = child.measure(policy.measureConstraints(0, remaining, crossMax, false));
            placeables[i] = placeable;
            int size = policy.getWidth(placeable);
            lastGap = remaining == Integer.MAX_VALUE ? spacing : Math.min(spacing, Math.max(remaining - size, 0));
            fixedSpace += size + lastGap;
            crossSize = Math.max(crossSize, policy.getHeight(placeable));
        }
        int weightedSpace = 0;
        if (weightedCount == 0) {
            fixedSpace -= lastGap;
        } else {
            int target = mainMax != Integer.MAX_VALUE ? mainMax : mainMin;
            int toShare = Math.max(target - fixedSpace - (weightedCount - 1) * spacing, 0);
            float unit = toShare / totalWeight;
            int remainder = toShare;
            for (int i = 0; i < count; i++) {
                remainder -= Math.round(unit * NodeUtils.valueOrZero(NodeUtils.getTextState((IntrinsicMeasurable) measurables.get(i))));
            }
            for (int i = 0; i < count; i++) {
                Measurable child = (Measurable) measurables.get(i);
                RowColumnParentData data = NodeUtils.getTextState(child);
                float weight = NodeUtils.valueOrZero(data);
                if (weight <= 0f) continue;
                int step = Integer.signum(remainder);
                remainder -= step;
                int size = Math.max(0, Math.round(unit * weight) + step);
                Placeable placeable = child.measure(policy.measureConstraints(data.fill ? size : 0, size, crossMax, true));
                placeables[i] = placeable;
                weightedSpace += policy.getWidth(placeable);
                crossSize = Math.max(crossSize, policy.getHeight(placeable));
            }
            weightedSpace += (weightedCount - 1) * spacing;
        }
        int mainSize = Math.max(fixedSpace + weightedSpace, mainMin);
        int crossLayoutSize = Math.max(crossSize, crossMin);
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = policy.getWidth(placeables[i]);
        }
        int[] positions = new int[count];
        policy.placeChildren(mainSize, scope, sizes, positions);
        return policy.layoutPlaceables(placeables, scope, positions, mainSize, crossLayoutSize);
    }

    /** A coroutine's final state as the result to resume its caller with: here the state already is one. */
    public static Object toValue(Object state) {
        return state;
    }
}
