// Stand-in for the UI toolkit's size modifiers: fill max width, fill max size; height, size and width in dp.
package androidx.compose.foundation.layout;

import unnamed.ModifierElement;
import unnamed.UiModifier;

public final class SizeModifiers {
    public static final FillElement FILL_MAX_WIDTH = new FillElement(true, false);
    public static final FillElement FILL_MAX_SIZE = new FillElement(true, true);

    private SizeModifiers() {
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier.then(new ModifierElement.Size(Float.NaN, height));
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new ModifierElement.Size(size, size));
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return modifier.then(new ModifierElement.Size(width, Float.NaN));
    }
}
