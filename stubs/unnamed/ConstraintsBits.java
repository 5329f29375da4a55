// Stand-in for the UI toolkit's packed constraints: 2 mode bits, then min/max width and min/max height.
package unnamed;

/**
 * Mode 0 gives the widths 15 bits and the heights 16; mode 1 (a width of 32767 or more) gives the
 * widths 18 bits and the heights 13. A max field of all ones is unbounded (Integer.MAX_VALUE).
 */
public final class ConstraintsBits {
    private ConstraintsBits() {
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widest = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        int mode = widest < 32767 ? 0 : 1;
        int widthBits = mode == 0 ? 15 : 18;
        int heightBits = mode == 0 ? 16 : 13;
        return mode
                | field(minWidth, widthBits) << 2
                | field(maxWidth, widthBits) << (2 + widthBits)
                | field(minHeight, heightBits) << (2 + 2 * widthBits)
                | field(maxHeight, heightBits) << (2 + 2 * widthBits + heightBits);
    }

    private static long field(int value, int bits) {
        long all = (1L << bits) - 1;
        return value == Integer.MAX_VALUE ? all : Math.min(value, all - 1);
    }

    private static int read(long constraints, int index) {
        int mode = (int) (constraints & 3);
        int widthBits = mode == 0 ? 15 : 18;
        int heightBits = mode == 0 ? 16 : 13;
        int bits = index < 2 ? widthBits : heightBits;
        int shift = 2 + Math.min(index, 2) * widthBits + (index == 3 ? heightBits : 0);
        long all = (1L << bits) - 1;
        long value = (constraints >>> shift) & all;
        return value == all ? Integer.MAX_VALUE : (int) value;
    }

    public static int minWidth(long constraints) {
        return read(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return read(constraints, 1);
    }

    public static int minHeight(long constraints) {
        return read(constraints, 2);
    }

    public static int maxHeight(long constraints) {
        return read(constraints, 3);
    }
}
