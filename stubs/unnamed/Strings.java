// Stand-in for the Kotlin runtime's string-template helpers.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String appendEnd(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
