// Stand-in for UI toolkit helpers.
package unnamed;

public final class CoreUtils {
    public static final UiShape RECTANGLE_SHAPE = new UiShape(0f, false);

    private CoreUtils() {
    }
}
