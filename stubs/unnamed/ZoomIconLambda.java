// Stand-in for the compiled icon lambdas of MapUtils.MapScreen's buttons: a placeholder sign in the text colour,
// "+" (kind 2), "−" (kind 3) and "Back" (kind 4).
package unnamed;

import kotlin.Unit;

public class ZoomIconLambda implements EffectBlock {
    public final int kind;
    public MapColors colors;

    public ZoomIconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String sign = kind == 2 ? "+" : kind == 3 ? "\u2212" : "Back";
        long fontSize = ComposeRuntimeHelpersKt.packIntToLong(kind == 4 ? 12 : 22);
        TextComposables.text(sign, null, colors.primaryText, fontSize, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, (Composer) composer, 0, 0, 130962);
        return Unit.INSTANCE;
    }
}
