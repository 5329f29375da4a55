// Stand-in for the UI toolkit's card defaults.
package unnamed;

public final class CardDefaults {
    private CardDefaults() {
    }

    /** Container, content, disabled container and disabled content colours; the content colour suits the accent-coloured card. */
    public static CardColors cardColors(ColorPalette scheme) {
        return new CardColors(ColorUtils.fromArgb(0xFFE6E0E9), ColorUtils.WHITE, ColorUtils.fromArgb(0x1F1D1B20), ColorUtils.fromArgb(0x611D1B20));
    }
}
