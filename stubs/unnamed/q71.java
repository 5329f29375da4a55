// Stand-in for the app theme's accent colour under its LocationScreens name (BrandColors).
package unnamed;

public final class q71 {
    public static final long a = BrandColors.accent;

    private q71() {
    }
}
