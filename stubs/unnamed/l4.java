// Stand-in for the UI toolkit's card, lazy column and sp unit under their LocationScreens name (one name, several roles): c and G forward to the Kotlin file's lazyList and packIntToLong.
package unnamed;

public final class l4 {
    private l4() {
    }

    public static long G(int sp) {
        return ComposeRuntimeHelpersKt.packIntToLong(sp);
    }

    /**
     * Clickable card: a column on the container colour in the shape, content in the content
     * colour. Defaults bit 2 set means enabled = true (the false passed is a placeholder).
     */
    public static void a(ActionLambda onClick, UiModifier modifier, boolean enabled, ct0 shape, pd colors, Object elevation, Object border, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        UiModifier card = androidx.compose.foundation.a.d(androidx.compose.foundation.a.a((UiModifier) modifier,
                isEnabled ? colors.a : colors.c, shape), isEnabled, null, onClick, 0);
        LayoutHelpers.layout(composer, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0), card,
                (c, ch) -> {
                    ContentColors.provide(composer, isEnabled ? colors.b : colors.d, content);
                    return kotlin.Unit.INSTANCE;
                });
    }

    /** The lazy column; a null argument is one left at its default (the Kotlin function fills those in). */
    public static void c(UiModifier modifier, Object state, Object contentPadding, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, boolean userScrollEnabled, ContentLambda content, Composer composer, int changed) {
        ComposeRuntimeHelpersKt.lazyList(modifier == null ? UiModifierCompanion.INSTANCE : (UiModifier) modifier,
                state == null ? new ListScrollState(0, 0) : (ListScrollState) state,
                contentPadding == null ? new EdgePadding(0f, 0f, 0f, 0f) : (EdgePadding) contentPadding,
                verticalArrangement == null ? NodeUtils.TOP_ARRANGEMENT : (VerticalArrangement) verticalArrangement,
                horizontalAlignment == null ? LayoutConstants.START : (HorizontalAlign) horizontalAlignment,
                flingBehavior == null ? new FlingBehaviorSpec(new DecayFlingSpec()) : (FlingBehaviorSpec) flingBehavior,
                userScrollEnabled, content, composer, changed);
    }
}
