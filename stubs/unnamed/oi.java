// Stand-in for the UI toolkit's layout-node constructor and setters under their LocationScreens name (UiNodeSetters).
package unnamed;

public final class oi {
    public static final gj b = UiNodeSetters.CONSTRUCTOR::create;
    public static final d8 e = UiNodeSetters.SET_MEASURE_POLICY::set;
    public static final d8 d = UiNodeSetters.SET_LOCAL_MAP::set;
    public static final d8 f = UiNodeSetters.SET_COMPOSITE_KEY_HASH::set;
    public static final d8 c = UiNodeSetters.SET_MODIFIER::set;

    private oi() {
    }
}
