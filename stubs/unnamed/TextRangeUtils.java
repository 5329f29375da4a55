// Stand-in for the UI toolkit's packed text range (start high 32 bits, end low).
package unnamed;

public final class TextRangeUtils {
    public static final int DEFAULT = 0;

    private TextRangeUtils() {
    }

    public static int getStart(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int getEnd(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }

    public static int getLength(long range) {
        return getEnd(range) - getStart(range);
    }
}
