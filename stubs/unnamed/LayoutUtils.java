// Stand-in for UI toolkit helpers.
package unnamed;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The bidi direction (TextDirection ordinal) at offset of a text layout. */
    public static int mapOffset(OffsetMap layout, int offset) {
        return layout.getBidiRunDirection(offset).ordinal();
    }

    /** A coroutine's final state as the result to resume its caller with: here the state already is one. */
    public static Object toValue(Object state) {
        return state;
    }
}
