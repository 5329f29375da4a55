// Stand-in for the UI toolkit's colour models: packed component count (high) and id (low).
package unnamed;

public final class ColorModels {
    public static final long RGB = 3L << 32;

    private ColorModels() {
    }

    public static boolean modelEquals(long first, long second) {
        return first == second;
    }
}
