// Stand-in for the UI toolkit's row weight modifier under its LocationScreens name (RowScopeModifiers).
package unnamed;

public final class it0 {
    private it0() {
    }

    public static ae0 a() {
        return RowScopeModifiers.fillRemaining();
    }
}
