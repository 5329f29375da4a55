// Stand-in for the UI toolkit's horizontal divider.
package unnamed;

import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.foundation.FoundationModifiers;

public final class DividerComposables {
    private DividerComposables() {
    }

    /** A full-width line; defaults bit 0 = modifier, 1 = thickness (then 1 dp). */
    public static void divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        UiModifier base = modifier == null || (defaults & 1) != 0 ? UiModifierCompanion.INSTANCE : modifier;
        float height = (defaults & 2) != 0 ? 1f : thickness;
        // The colour is always used as given; unlike the toolkit's divider, no defaults bit swaps
        // in a theme colour.
        UiModifier line = FoundationModifiers.background(SizeModifiers.height(base.then(SizeModifiers.FILL_MAX_WIDTH), height),
                color, CoreUtils.RECTANGLE_SHAPE);
        LayoutHelpers.layout(composer, FixedPolicy.EMPTY, line, null);
    }
}
