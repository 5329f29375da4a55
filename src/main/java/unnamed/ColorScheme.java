package unnamed;

/**
 * The app's own palette (not the toolkit's Material scheme). MapColors and AppPalette are the same
 * palette under the names MapUtils and the settings screen use; the start creates an AppPalette,
 * which passes as all three. Colours are toolkit colour values: the ARGB word in the high 32 bits.
 */
public class ColorScheme {
    public final long background;
    public final long surface;
    public final long primaryText;
    public final long secondaryText;
    public final long accentText;
    public final long sectionText;

    public ColorScheme(boolean dark) {
        background = color(dark ? 0xFF0F1A24L : 0xFFF5F7FAL);
        surface = color(dark ? 0xFF1A2A3AL : 0xFFFFFFFFL);
        primaryText = color(dark ? 0xFFF2F5F7L : 0xFF14202BL);
        secondaryText = color(dark ? 0xFF9AA8B4L : 0xFF5C6873L);
        accentText = color(dark ? 0xFF4DD0D6L : 0xFF00838AL);
        sectionText = color(dark ? 0xFF7FB8E0L : 0xFF185FA5L);
    }

    private static long color(long argb) {
        return ColorUtils.fromArgb((int) argb);
    }
}
