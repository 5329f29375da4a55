// Stand-in for the map library's tile drawable states, kept in Drawable.getState().
package unnamed;

import android.graphics.drawable.Drawable;

public final class TileDrawableState {
    public static final int UP_TO_DATE = -1;
    public static final int EXPIRED = -2;
    public static final int SCALED = -3;
    public static final int NOT_FOUND = -4;

    private TileDrawableState() {
    }

    /** The tile's state; a drawable that carries none is up to date. */
    public static int getState(Drawable drawable) {
        for (int state : drawable.getState()) {
            if (state <= UP_TO_DATE && state >= NOT_FOUND) return state;
        }
        return UP_TO_DATE;
    }

    public static void setState(Drawable drawable, int state) {
        drawable.setState(new int[] {state});
    }
}
