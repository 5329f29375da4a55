// Stand-in for UI toolkit helpers.
package unnamed;

public final class CoreUtils {
    private CoreUtils() {
    }
}
