// Stand-in for the UI toolkit's structural-equality policy and alignments under their LocationScreens name (one name, several roles).
package unnamed;

public final class k2 {
    /** The structural-equality policy of mutable state. */
    public static final k2 U = new k2();
    public static final pb o = new pb(LayoutConstants.CENTER_VERTICALLY.bias);
    public static final HorizontalAlign p = LayoutConstants.START;
    public static final BoxAlignment e = LayoutConstants.TOP_START;
    public static final BoxAlignment i = LayoutConstants.CENTER;
    public static final qb l = new qb(0f, 1f);

    private k2() {
    }
}
