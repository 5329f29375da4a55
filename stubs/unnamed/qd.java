// Stand-in for the UI toolkit's card defaults under their LocationScreens name: the field a is the defaults object, a(scheme) the default colours.
package unnamed;

public final class qd {
    public static final wk0 a = new wk0();

    private qd() {
    }

    /** Container, content, disabled container and disabled content colours; the content colour suits the accent-coloured card. */
    public static pd a(pg scheme) {
        return new pd(ColorUtils.fromArgb(0xFFE6E0E9), jg.c, ColorUtils.fromArgb(0x1F1D1B20), ColorUtils.fromArgb(0x611D1B20));
    }
}
