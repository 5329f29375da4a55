// Stand-in for Kotlin's io closing helper; the same function as KotlinHelpers.closeFinally.
package unnamed;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        KotlinHelpers.closeFinally(closeable, cause);
    }
}
