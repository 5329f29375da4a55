// Stand-in for the UI toolkit's vertical alignment: bias -1 top, 0 centre, 1 bottom.
package unnamed;

import android.view.Gravity;

public class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /** Offset of a child of the given size in the space. */
    public int align(int size, int space) {
        return Math.round((space - size) / 2f * (1 + bias));
    }

    public int gravity() {
        return bias < 0 ? Gravity.TOP : bias > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + bias + ")";
    }
}
