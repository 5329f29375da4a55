// Stand-in for Kotlin's string extension functions.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!ComposeUtils.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }
}
