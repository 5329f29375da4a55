// Stand-in for what the UI toolkit's modifiers make of a node: the Android view's size, spacing, background and click.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public final class ViewProps {
    public final float density;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public float weight;
    /** Gravity inside a box parent, or -1. */
    public int gravity = -1;
    public final int[] margin = new int[4];
    public final int[] padding = new int[4];
    /** Set once a background or click area is drawn: later padding goes inside it. */
    public boolean decorated;
    public Integer background;
    public UiShape shape;
    public ActionLambda onClick;
    public boolean enabled = true;
    public int barsPadding;
    /** The content scrolls vertically (the host puts the view in a ScrollView). */
    public boolean verticalScroll;

    public ViewProps(float density) {
        this.density = density;
    }

    public int px(float dp) {
        return Math.round(dp * density);
    }

    public static ViewProps of(UiModifier modifier, float density) {
        ViewProps props = new ViewProps(density);
        if (modifier != null) {
            modifier.foldIn(props, (acc, element) -> {
                if (element instanceof ModifierElement) ((ModifierElement) element).applyTo(props);
                return acc;
            });
        }
        return props;
    }

    /**
     * Applies padding, background and click to the view (layout params are the parent's
     * business). A widget's own background and click handling are left alone unless set here.
     */
    public void applyTo(View view, boolean widget) {
        view.setPaddingRelative(padding[0], padding[1], padding[2], padding[3]);
        if (barsPadding != 0) {
            ModifierElement.BarsPadding.install(view, barsPadding, padding.clone());
            view.requestApplyInsets();
        }
        if (background != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background);
            if (shape != null && shape.circle) {
                drawable.setShape(GradientDrawable.OVAL);
            } else if (shape != null) {
                drawable.setCornerRadius(px(shape.cornerRadius));
            }
            view.setBackground(drawable);
        } else if (!widget) {
            view.setBackground(null);
        }
        if (onClick != null) {
            ActionLambda click = onClick;
            view.setOnClickListener(v -> click.run());
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1f : 0.38f);
        } else if (!widget) {
            view.setOnClickListener(null);
            view.setClickable(false);
            view.setAlpha(1f);
        }
    }
}
