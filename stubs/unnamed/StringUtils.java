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

    /** indexOf with the defaults mask of the Kotlin call (ignoreCase false). */
    public static int indexOf(String text, char chr, int startIndex, int mask) {
        return text.indexOf(chr, startIndex);
    }
}
