// Stand-in for UI toolkit helpers.
package unnamed;

public final class UiUtils {
    private UiUtils() {
    }
}
