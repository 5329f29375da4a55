// Stand-in for the UI toolkit's padding modifiers under their short names (dp; a set bit of the defaults mask means 0).
package androidx.compose.foundation.layout;

import unnamed.ModifierElement;
import unnamed.UiModifier;

public final class b {
    private b() {
    }

    /** Padding on all four sides. */
    public static UiModifier e(UiModifier modifier, float all) {
        return h(modifier, all, all, all, all);
    }

    /** Horizontal and vertical padding. */
    public static UiModifier f(UiModifier modifier, float horizontal, float vertical) {
        return h(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** f with defaults: mask bit 1 = horizontal, 2 = vertical. */
    public static UiModifier g(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return f(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    /** Start, top, end and bottom padding. */
    public static UiModifier h(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new ModifierElement.Padding(start, top, end, bottom));
    }

    /** h with defaults: mask bits 1, 2, 4, 8 = start, top, end, bottom. */
    public static UiModifier i(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return h(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }
}
