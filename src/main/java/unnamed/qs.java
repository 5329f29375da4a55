package unnamed;

import kotlin.Unit;

import java.util.List;

/** The share icon (kind 3) in the palette f, dimmed while the list e is empty. */
public final class qs implements EffectBlock {
    public final int kind;
    public Object e;
    public Object f;

    public qs(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        long tint = ((ColorScheme) f).accentText;
        UiUtils.PlaceholderIcon("Share", ((List) e).isEmpty() ? ColorUtils.copyWithAlpha(tint, 0.38f) : tint, (Composer) composer);
        return Unit.INSTANCE;
    }
}
