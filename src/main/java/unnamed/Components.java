package unnamed;

import androidx.compose.foundation.FoundationModifiers;

import kotlin.Unit;

/** The program's small components. */
public final class Components {
    private Components() {
    }

    /** The value under its tag; clicking it calls onClick with the value. The style is kept for the restart. */
    public static void render(String tag, Enum style, Object value, ContentLambda onClick, UiModifier modifier, Composer composer, int flags) {
        composer.startRestartGroup(-896154532);
        UiModifier clickable = FoundationModifiers.clickable(modifier, false, null, () -> onClick.invoke(value), 1);
        LayoutHelpers.layout(composer, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0), clickable, (c, ch) -> {
            TextComposables.text(tag, null, ColorValues.unspecified, ComposeRuntimeHelpersKt.packIntToLong(12), null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 130994);
            TextComposables.text(String.valueOf(value), null, ColorValues.unspecified, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 130994);
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            StatefulComposableInvoker restart = new StatefulComposableInvoker();
            restart.tag = tag;
            restart.style = style;
            restart.value = value;
            restart.onClick = onClick;
            restart.modifier = modifier;
            restart.flags = flags;
            scope.block = restart;
        }
    }
}
