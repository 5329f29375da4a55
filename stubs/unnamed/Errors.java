// Stand-in for the UI toolkit's and the coroutine library's error helpers.
package unnamed;

public final class Errors {
    private Errors() {
    }

    /** Throws an IllegalStateException whose message ends with the subject. */
    public static void failWithSubject(Object subject, String message) {
        throw new IllegalStateException(message + subject);
    }

    public static void failIndexOutOfBounds(String prefix, int index, String middle, int size, String suffix) {
        throw new IndexOutOfBoundsException(prefix + index + middle + size + suffix);
    }

    /** The pieces come last-first: "toIndex (" + toIndex + ") is more than than the list size (" + size + ")". */
    public static void failRangeAboveSize(int toIndex, int size, String middle, String prefix) {
        throw new IndexOutOfBoundsException(prefix + toIndex + middle + size + ")");
    }
}
