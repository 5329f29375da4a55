// Stand-in for UI toolkit helpers.
package unnamed;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static LazyValue lazyOf(ActionLambda initializer) {
        return new LazyImpl(initializer);
    }
}
