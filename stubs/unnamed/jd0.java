// Stand-in for the UI toolkit's modifier materializing under its LocationScreens name (NodeHelpers).
package unnamed;

public final class jd0 {
    private jd0() {
    }

    public static ae0 A(Composer composer, ae0 modifier) {
        return NodeHelpers.materializeModifier(composer, (UiModifier) modifier);
    }
}
