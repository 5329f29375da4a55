/*
 * Draws one placeholder icon chosen by kind and tinted from the colour scheme. Back and delete use
 * the secondary text colour; import and edit use the accent text colour.
 */
package unnamed;

import kotlin.Unit;

/** The saved-locations screen's icons in the palette: kind 5 back, 6 import, 7 edit, 8 delete (9: the settings screen's back). */
public final class ScreenIcon implements EffectBlock {
    public final int kind;
    public ColorScheme colors;

    public ScreenIcon(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 5:
            case 9:
                UiUtils.PlaceholderIcon("Back", colors.secondaryText, c);
                break;
            case 6:
                UiUtils.PlaceholderIcon("Import", colors.accentText, c);
                break;
            case 7:
                UiUtils.PlaceholderIcon("Edit", colors.accentText, c);
                break;
            // Every kind other than 5, 6, 7 and 9 falls through to here, so an unexpected kind
            // shows the delete icon rather than failing.
            default:
                UiUtils.PlaceholderIcon("Delete", colors.secondaryText, c);
                break;
        }
        return Unit.INSTANCE;
    }
}
