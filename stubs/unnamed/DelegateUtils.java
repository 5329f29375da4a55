// Stand-in for the coroutine library's interception helper under another name (UiUtils.intercepted).
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegateUtils {
    private DelegateUtils() {
    }

    public static Continuation<Object> unwrap(Continuation<Object> continuation) {
        return UiUtils.intercepted(continuation);
    }
}
