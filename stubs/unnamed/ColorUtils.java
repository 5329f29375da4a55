// Stand-in for UI toolkit helpers.
package unnamed;

/** Colours are the toolkit's packed longs: an sRGB colour keeps its ARGB in the high 32 bits. */
public final class ColorUtils {
    public static final long WHITE = fromArgb(0xFFFFFFFF);

    private ColorUtils() {
    }

    /** Alpha of a colour value whose ARGB word is in the high 32 bits. */
    public static float getAlpha(long color) {
        return (color >>> 56) / 255f;
    }

    public static long fromArgb(int argb) {
        return MapUtils.packHighBits(argb);
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static long copyWithAlpha(long color, float alpha) {
        int argb = toArgb(color);
        return fromArgb((argb & 0xFFFFFF) | (Math.round(alpha * 255f) << 24));
    }
}
