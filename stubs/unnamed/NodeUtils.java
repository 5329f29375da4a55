// Stand-in for UI toolkit helpers.
package unnamed;

import kotlin.coroutines.Continuation;

public final class NodeUtils {
    private NodeUtils() {
    }

    /** Resumes the continuation with a result (kotlin.Result.Failure for a failure). */
    public static void resumeDirect(Continuation<Object> continuation, Object result) {
        continuation.resumeWith(result);
    }
}
