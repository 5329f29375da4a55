// Stand-in for the UI toolkit's box scope: INSTANCE is the scope, align(alignment) aligns a child in the box.
package androidx.compose.foundation.layout;

import unnamed.BoxAlignment;
import unnamed.EmptyModifier;
import unnamed.ModifierElement;
import unnamed.UiModifier;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    public UiModifier align(BoxAlignment alignment) {
        return EmptyModifier.INSTANCE.then(new ModifierElement.Align(alignment));
    }
}
