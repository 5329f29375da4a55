// Stand-in for the UI toolkit's packed corner radius accessors.
package unnamed;

public final class CornerRadiusUtils {
    private CornerRadiusUtils() {
    }

    public static float getX(long radius) {
        return PackedOffset.xOf(radius);
    }

    public static float getY(long radius) {
        return PackedOffset.yOf(radius);
    }
}
