// Stand-in for small Kotlin runtime and UI toolkit helpers.
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static boolean isWhitespace(char chr) {
        return Character.isWhitespace(chr) || Character.isSpaceChar(chr);
    }

    /**
     * Turns each 3-bit parameter slot that reads Different into Same; Same and Static stay. Bit 0
     * and the bits above the slots are kept.
     */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        return (flags & ~(0x12492492 | 0x24924924)) | lowBits | (highBits >> 1) | ((lowBits << 1) & highBits);
    }
}
