package unnamed;

import kotlin.Unit;

import java.util.List;

/** The share icon in the palette, dimmed while the list of locations is empty. */
public final class ShareIcon implements EffectBlock {
    public List locations;
    public ColorScheme colors;

    @Override
    public Object invoke(Object composer, Object changed) {
        long tint = colors.accentText;
        UiUtils.PlaceholderIcon("Share", locations.isEmpty() ? ColorUtils.copyWithAlpha(tint, 0.38f) : tint, (Composer) composer);
        return Unit.INSTANCE;
    }
}
