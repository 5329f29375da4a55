// Stand-in for the Kotlin runtime's areEqual under its LocationScreens name (CommonUtils).
package unnamed;

public final class y30 {
    private y30() {
    }

    public static boolean y(Object first, Object second) {
        return CommonUtils.areEqual(first, second);
    }
}
