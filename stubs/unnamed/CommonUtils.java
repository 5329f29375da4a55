// Stand-in for small UI toolkit and Kotlin runtime helpers.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static float lerp(float start, float stop, float fraction) {
        return (1f - fraction) * start + fraction * stop;
    }

    /** A folder the app can write into (the map library's storage check). */
    public static boolean isWritable(java.io.File folder) {
        return folder.isDirectory() && folder.canWrite();
    }
}
