// Stand-in for the coroutine library's shared keys.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedConstants {
    /** The key of the job in a context. */
    public static final CoroutineContext.Key<ActiveJob> jobKey = new CoroutineContext.Key<ActiveJob>() {
    };

    private SharedConstants() {
    }
}
