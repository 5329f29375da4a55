// Stand-in for the UI toolkit's Material colour scheme (the value of ColorTokens.localColorScheme): colours by token number, 16 = unspecified.
package unnamed;

import java.util.Arrays;

public class ColorPalette {
    public final long[] tokens = new long[40];

    public ColorPalette() {
        Arrays.fill(tokens, ColorValues.unspecified);
    }
}
