// Stand-in for the UI toolkit's colour helpers under their LocationScreens name: c() with alpha, c the snackbar's content colour, g unspecified.
package unnamed;

public final class jg {
    public static final long c = ColorUtils.fromArgb(0xFFFFFFFF);
    public static final long g = ColorValues.unspecified;

    private jg() {
    }

    public static long c(long color, float alpha) {
        return ColorUtils.copyWithAlpha(color, alpha);
    }
}
