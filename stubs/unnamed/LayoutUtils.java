// Stand-in for UI toolkit helpers.
package unnamed;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** A coroutine's final state as the result to resume its caller with: here the state already is one. */
    public static Object toValue(Object state) {
        return state;
    }
}
