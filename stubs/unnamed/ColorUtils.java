// Stand-in for UI toolkit helpers.
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** Alpha of a colour value whose ARGB word is in the high 32 bits. */
    public static float getAlpha(long color) {
        return (color >>> 56) / 255f;
    }
}
