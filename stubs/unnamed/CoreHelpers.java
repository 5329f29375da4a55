// Stand-in for small Kotlin runtime and UI toolkit helpers.
package unnamed;

public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }
}
