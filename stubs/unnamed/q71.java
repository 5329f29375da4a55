// Stand-in for the app theme's accent colour under its LocationScreens name.
package unnamed;

public final class q71 {
    public static final long a = ColorUtils.fromArgb(0xFF00838A);

    private q71() {
    }
}
