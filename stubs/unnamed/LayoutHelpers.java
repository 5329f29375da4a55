// Stand-in for UI toolkit helpers.
package unnamed;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }
}
