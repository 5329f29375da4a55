// Stand-in for the UI toolkit's draw modifier (drawBehind).
package androidx.compose.ui.draw;

import unnamed.ContentLambda;
import unnamed.ModifierElement;
import unnamed.UiModifier;
import unnamed.ViewProps;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static UiModifier drawBehind(UiModifier modifier, ContentLambda onDraw) {
        return modifier.then(new Draw(onDraw));
    }

    /** Holds the draw block; Android draws the view, so the block changes no view property. */
    public static final class Draw extends ModifierElement {
        public final ContentLambda onDraw;

        public Draw(ContentLambda onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public void applyTo(ViewProps props) {
        }
    }
}
