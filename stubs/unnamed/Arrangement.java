// Stand-in for the UI toolkit's arrangements: start/top, end/bottom, centre, space between, spaced by a gap.
package unnamed;

import android.view.Gravity;

/**
 * One class with a kind code stands for every arrangement here, where the toolkit has a separate
 * object for each and a spacedBy factory.
 */
public final class Arrangement implements HorizontalArrangement, VerticalArrangement {
    public static final int START = 0;
    public static final int END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;

    public final int kind;
    public final float gap;

    public Arrangement(int kind, float gap) {
        this.kind = kind;
        this.gap = gap;
    }

    @Override
    public float spacing() {
        return gap;
    }

    @Override
    public void arrange(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        int gapPx = scope.toPx(gap);
        int used = 0;
        for (int size : sizes) used += size;
        used += Math.max(0, sizes.length - 1) * gapPx;
        float free = totalSize - used;
        float step = gapPx;
        float position = kind == END ? free : kind == CENTER ? free / 2 : 0;
        if (kind == SPACE_BETWEEN && sizes.length > 1) step += free / (sizes.length - 1);
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = Math.round(position);
            position += sizes[i] + step;
            if (direction == LayoutDirection.RTL) outPositions[i] = totalSize - outPositions[i] - sizes[i];
        }
    }

    /** Gravity along the main axis for a LinearLayout (space between is handled by the host). */
    public int gravity(boolean horizontal) {
        if (kind == END) return horizontal ? Gravity.END : Gravity.BOTTOM;
        if (kind == CENTER) return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
        return horizontal ? Gravity.START : Gravity.TOP;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Arrangement && ((Arrangement) other).kind == kind && ((Arrangement) other).gap == gap;
    }

    @Override
    public int hashCode() {
        return kind * 31 + Float.hashCode(gap);
    }

    @Override
    public String toString() {
        return "Arrangement(kind=" + kind + ", gap=" + gap + ")";
    }
}
