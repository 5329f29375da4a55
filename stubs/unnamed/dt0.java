// Stand-in for the UI toolkit's rounded-corner shape factory under its LocationScreens name.
package unnamed;

public final class dt0 {
    private dt0() {
    }

    public static ct0 a(float radius) {
        return new ct0(radius);
    }
}
