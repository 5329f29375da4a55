// Stand-in for Kotlin io and UI toolkit layout helpers.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class Helpers {
    private Helpers() {
    }

    public static void writeText(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }

    /** Packs constraints (see ConstraintsBits). */
    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsBits.pack(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The largest height that packs beside a width of the given size. */
    public static int packedSize(int width) {
        return width < 32767 ? 65534 : 8190;
    }
}
