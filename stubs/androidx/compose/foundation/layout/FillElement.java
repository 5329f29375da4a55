// Stand-in for the UI toolkit's fill modifier (fill the parent's width, height or both).
package androidx.compose.foundation.layout;

import android.view.ViewGroup;

import unnamed.ModifierElement;
import unnamed.ViewProps;

public final class FillElement extends ModifierElement {
    public final boolean width;
    public final boolean height;

    public FillElement(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void applyTo(ViewProps props) {
        if (width) props.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (height) props.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
