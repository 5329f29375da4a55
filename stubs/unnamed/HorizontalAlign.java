// Stand-in for the UI toolkit's horizontal alignment: bias -1 start, 0 centre, 1 end.
package unnamed;

import android.view.Gravity;

public class HorizontalAlign {
    public final float bias;

    public HorizontalAlign(float bias) {
        this.bias = bias;
    }

    public int gravity() {
        return bias < 0 ? Gravity.START : bias > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
    }
}
