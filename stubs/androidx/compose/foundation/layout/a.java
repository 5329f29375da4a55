// Stand-in for the UI toolkit's box scope under its short name: a.a is the scope, a(alignment) aligns a child in the box.
package androidx.compose.foundation.layout;

import unnamed.BoxAlignment;
import unnamed.EmptyModifier;
import unnamed.ModifierElement;
import unnamed.UiModifier;

public final class a {
    public static final a a = new a();

    public UiModifier a(BoxAlignment alignment) {
        return EmptyModifier.INSTANCE.then(new ModifierElement.Align(alignment));
    }
}
