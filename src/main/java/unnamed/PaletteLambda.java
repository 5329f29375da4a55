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
        UiUtils.PlaceholderIcon("Back", palette.primaryText, (Composer) composer);
        return Unit.INSTANCE;
    }
}
