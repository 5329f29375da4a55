// Stand-in for UI toolkit helpers.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UiUtils {
    private UiUtils() {
    }

    /** The continuation as its context's dispatcher wraps it (itself when there is none). */
    public static Continuation<Object> intercepted(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
