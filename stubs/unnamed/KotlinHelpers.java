// Stand-in for Kotlin runtime helpers.
package unnamed;

import java.io.Closeable;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** Closes the resource; a failure while closing is added to the one already thrown. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
