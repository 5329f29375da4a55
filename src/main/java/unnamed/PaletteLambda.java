package unnamed;

import kotlin.Unit;

/** Icon content tinted from the app palette; kind 9 is the settings screen's back icon. */
public final class PaletteLambda implements EffectBlock {
    public final int kind;
    public AppPalette palette;

    public PaletteLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text("Back", null, palette.primaryText, 0x1_41600000L, FontWeight.BOLD, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, (Composer) composer, 0, 0, 130962);
        return Unit.INSTANCE;
    }
}
