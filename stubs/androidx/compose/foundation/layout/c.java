// Stand-in for the UI toolkit's size modifiers under their short names: a = fill max width, c = fill max size; c(), h(), k() = height, size, width in dp.
package androidx.compose.foundation.layout;

import unnamed.ModifierElement;
import unnamed.UiModifier;

public final class c {
    public static final FillElement a = new FillElement(true, false);
    public static final FillElement c = new FillElement(true, true);

    private c() {
    }

    public static UiModifier c(UiModifier modifier, float height) {
        return modifier.then(new ModifierElement.Size(Float.NaN, height));
    }

    public static UiModifier h(UiModifier modifier, float size) {
        return modifier.then(new ModifierElement.Size(size, size));
    }

    public static UiModifier k(UiModifier modifier, float width) {
        return modifier.then(new ModifierElement.Size(width, Float.NaN));
    }
}
