// Stand-in for the UI toolkit's snackbar and node property setter under their LocationScreens name (one name, several roles).
package unnamed;

public final class ob0 {
    private ob0() {
    }

    public static void H(Composer composer, NodeSetter setter, Object value) {
        LayoutHelpers.setNodeProperty(composer, setter, value);
    }

    /** Snackbar: a full-width rounded bar on the container colour, content at the start in the content colour, the action at the end. */
    public static void h(UiModifier modifier, ComposableLambda action, Object dismissAction, long containerColor, long contentColor, long actionColor,
            long dismissActionColor, ComposableLambda content, Composer composer, int changed, int defaults) {
        UiModifier bar = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.a.a(
                ((UiModifier) modifier).then(androidx.compose.foundation.layout.c.a), containerColor, dt0.a(4f)), 16f, 6f);
        LayoutHelpers.layout(composer, RowLayouts.rowMeasurePolicy(NodeUtils.SPACE_BETWEEN, LayoutConstants.CENTER_VERTICALLY, composer, 0), bar,
                (c, ch) -> {
                    LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.TOP_START, false),
                            androidx.compose.foundation.layout.b.f(UiModifierCompanion.INSTANCE, 0f, 8f), (c1, ch1) -> {
                                ContentColors.provide(composer, contentColor, content);
                                return kotlin.Unit.INSTANCE;
                            });
                    if (action != null) {
                        action.invoke(composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }
}
