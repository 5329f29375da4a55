// Stand-in for the Kotlin runtime's error helpers.
package unnamed;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    /** Reports an unexpected branch without throwing. */
    public static void report() {
        Log.w("DebugLog", "Unexpected value", new IllegalStateException());
    }

    /** Throws: the callers' "return false/null" after a call is never reached. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
