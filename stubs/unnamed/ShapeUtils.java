// Stand-in for UI toolkit helpers.
package unnamed;

public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** A packed text range: start in the high 32 bits, end in the low. */
    public static long textRange(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }

    /** Clips what follows to the shape. */
    public static UiModifier clip(UiModifier modifier, UiShape shape) {
        return modifier.then(new ModifierElement() {
            @Override
            public void applyTo(ViewProps props) {
                props.shape = shape;
            }
        });
    }
}
