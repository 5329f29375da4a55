// Stand-in for the UI toolkit's dimension constants.
package unnamed;

public final class DimensionConstants {
    public static final int UNSPECIFIED = 0x7fc00000;

    private DimensionConstants() {
    }
}
