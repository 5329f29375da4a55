// Stand-in for the UI toolkit's arrangements under their LocationScreens name: d space between, a_2 start, b_2 top.
package unnamed;

public final class x30 {
    public static final Arrangement d = NodeUtils.SPACE_BETWEEN;
    public static final Arrangement a_2 = NodeUtils.START_ARRANGEMENT;
    public static final Arrangement b_2 = NodeUtils.TOP_ARRANGEMENT;

    private x30() {
    }
}
