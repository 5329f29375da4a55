// Stand-in for the UI toolkit's packed corner radius accessors.
package unnamed;

public final class CornerRadiusUtils {
    private CornerRadiusUtils() {
    }

    public static float getX(long radius) {
        return Float.intBitsToFloat((int) (radius >> 32));
    }

    public static float getY(long radius) {
        return Float.intBitsToFloat((int) radius);
    }
}
