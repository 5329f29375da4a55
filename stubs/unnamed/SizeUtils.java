// Stand-in for the UI toolkit's packed float size: width bits high, height bits low.
package unnamed;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static long pack(float width, float height) {
        return MapUtils.packFloats(width, height);
    }

    public static float getWidth(long size) {
        return PackedOffset.xOf(size);
    }

    public static float getHeight(long size) {
        return PackedOffset.yOf(size);
    }
}
