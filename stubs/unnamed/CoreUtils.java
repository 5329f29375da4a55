// Stand-in for UI toolkit helpers.
package unnamed;

public final class CoreUtils {
    public static final UiShape RECTANGLE_SHAPE = new UiShape(0f, false);

    private CoreUtils() {
    }

    private static MapConfiguration configuration;

    /** The map library's one configuration object. */
    public static synchronized MapConfiguration getConfiguration() {
        if (configuration == null) configuration = new MapConfiguration();
        return configuration;
    }
}
