// Stand-in for UI toolkit helpers.
package unnamed;

/**
 * Holds a shared rectangle shape, wraps initializers in LazyImpl, keeps a remembered holder of the
 * latest value and creates one MapConfiguration on first request.
 */
public final class CoreUtils {
    public static final UiShape RECTANGLE_SHAPE = new UiShape(0f, false);

    private CoreUtils() {
    }

    public static LazyValue lazyOf(ActionLambda initializer) {
        return new LazyImpl(initializer);
    }

    /** A remembered holder that always gives the latest value; writing it recomposes nothing. */
    public static StateValue rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.EMPTY) {
            remembered = new StateValue() {
                private Object latest;

                public Object getValue() {
                    return latest;
                }

                public void setValue(Object newValue) {
                    latest = newValue;
                }
            };
            composer.updateRememberedValue(remembered);
        }
        ((StateValue) remembered).setValue(value);
        return (StateValue) remembered;
    }

    private static MapConfiguration configuration;

    /** The map library's one configuration object. */
    public static synchronized MapConfiguration getConfiguration() {
        if (configuration == null) configuration = new MapConfiguration();
        return configuration;
    }
}
