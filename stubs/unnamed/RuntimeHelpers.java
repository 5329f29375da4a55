// Stand-in for Kotlin's Result helpers.
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Wraps a throwable as a failed result value. */
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** The map library's configuration (the same object as CoreUtils.getConfiguration()). */
    public static MapConfiguration getConfig() {
        return CoreUtils.getConfiguration();
    }
}
