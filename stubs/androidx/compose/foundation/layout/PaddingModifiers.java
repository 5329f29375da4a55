// Stand-in for the UI toolkit's padding modifiers (dp; a set bit of the defaults mask means 0).
package androidx.compose.foundation.layout;

import unnamed.ModifierElement;
import unnamed.UiModifier;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    /** Padding on all four sides. */
    public static UiModifier padding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    /** Horizontal and vertical padding. */
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** Horizontal and vertical padding with defaults: mask bit 1 = horizontal, 2 = vertical. */
    public static UiModifier paddingWithDefaults(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    /** Start, top, end and bottom padding. */
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new ModifierElement.Padding(start, top, end, bottom));
    }

    /** Start, top, end and bottom padding with defaults: mask bits 1, 2, 4, 8 = start, top, end, bottom. */
    public static UiModifier paddingWithDefaults(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }
}
