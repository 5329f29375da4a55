// Stand-in for the UI toolkit's modifier elements; each tells the host what it does to the node's Android view.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ModifierElement implements UiModifier {
    /** Records this element's effect; elements are applied outermost first. */
    public abstract void applyTo(ViewProps props);

    @Override
    public boolean all(ContentLambda predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }

    @Override
    public Object foldIn(Object initial, EffectBlock operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public UiModifier then(UiModifier other) {
        return chain(this, other);
    }

    public static UiModifier chain(UiModifier outer, UiModifier inner) {
        if (outer == EmptyModifier.INSTANCE) return inner;
        if (inner == EmptyModifier.INSTANCE) return outer;
        return new Combined(outer, inner);
    }

    /** Two modifiers in a row: outer first. */
    public static final class Combined implements UiModifier {
        public final UiModifier outer;
        public final UiModifier inner;

        Combined(UiModifier outer, UiModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public boolean all(ContentLambda predicate) {
            return outer.all(predicate) && inner.all(predicate);
        }

        @Override
        public Object foldIn(Object initial, EffectBlock operation) {
            return inner.foldIn(outer.foldIn(initial, operation), operation);
        }

        @Override
        public UiModifier then(UiModifier other) {
            return chain(this, other);
        }
    }

    /** Fixed width and/or height in dp (NaN leaves one unset). */
    public static final class Size extends ModifierElement {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void applyTo(ViewProps props) {
            if (!Float.isNaN(width)) props.width = props.px(width);
            if (!Float.isNaN(height)) props.height = props.px(height);
        }
    }

    /** Space around the content in dp: margin outside a background or click area, padding inside. */
    public static final class Padding extends ModifierElement {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public void applyTo(ViewProps props) {
            int[] target = props.decorated ? props.padding : props.margin;
            target[0] += props.px(start);
            target[1] += props.px(top);
            target[2] += props.px(end);
            target[3] += props.px(bottom);
        }
    }

    public static final class Background extends ModifierElement {
        public final long color;
        public final UiShape shape;

        public Background(long color, UiShape shape) {
            this.color = color;
            this.shape = shape;
        }

        @Override
        public void applyTo(ViewProps props) {
            // When a chain holds several backgrounds, each later colour replaces the earlier one
            // and all of them share one view. The toolkit draws each background in its own bounds.
            props.background = ColorUtils.toArgb(color);
            // A clip set earlier in the chain bounds the background too.
            if (props.shape == null) props.shape = shape;
            props.decorated = true;
        }
    }

    public static final class Clickable extends ModifierElement {
        public final ActionLambda onClick;
        public final boolean enabled;

        public Clickable(ActionLambda onClick, boolean enabled) {
            this.onClick = onClick;
            this.enabled = enabled;
        }

        @Override
        public void applyTo(ViewProps props) {
            // A second Clickable later in the chain replaces the first one's handler and enabled
            // flag, where the toolkit keeps both click areas.
            props.onClick = onClick;
            props.enabled = enabled;
            props.decorated = true;
        }
    }

    /** Places the node inside a box. */
    public static final class Align extends ModifierElement {
        public final BoxAlignment alignment;

        public Align(BoxAlignment alignment) {
            this.alignment = alignment;
        }

        @Override
        public void applyTo(ViewProps props) {
            props.gravity = alignment.gravity();
        }
    }

    /** Pads the view by the status bars' (top) or navigation bars' (bottom) inset that the window hands it. */
    public static final class BarsPadding extends ModifierElement {
        public final boolean statusBars;

        public BarsPadding(boolean statusBars) {
            this.statusBars = statusBars;
        }

        @Override
        public void applyTo(ViewProps props) {
            props.barsPadding = statusBars ? props.barsPadding | 1 : props.barsPadding | 2;
        }

        static void install(View view, int bars, int[] padding) {
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                android.graphics.Insets top = insets.getInsets(WindowInsets.Type.statusBars());
                android.graphics.Insets bottom = insets.getInsets(WindowInsets.Type.navigationBars());
                v.setPaddingRelative(padding[0], padding[1] + ((bars & 1) != 0 ? top.top : 0), padding[2],
                        padding[3] + ((bars & 2) != 0 ? bottom.bottom : 0));
                // The insets are returned unconsumed, so a nested view with the same modifier pads
                // again. The toolkit's statusBarsPadding and navigationBarsPadding consume what
                // they apply.
                return insets;
            });
        }
    }
}
