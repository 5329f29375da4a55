// Stand-in for UI toolkit helpers.
package unnamed;

public final class CoreUtils {
    private CoreUtils() {
    }

    private static MapConfiguration configuration;

    /** The map library's one configuration object. */
    public static synchronized MapConfiguration getConfiguration() {
        if (configuration == null) configuration = new MapConfiguration();
        return configuration;
    }
}
