// Stand-in for the coroutine library's shared keys (and the UI toolkit's constants that the Kotlin file reads here).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedConstants {
    /** The key of the job in a context. */
    public static final CoroutineContext.Key<ActiveJob> jobKey = new CoroutineContext.Key<ActiveJob>() {
    };
    public static final StructuralEqualityPolicy structuralPolicy = StructuralEqualityPolicy.INSTANCE;
    public static final HorizontalAlign startAlignment = LayoutConstants.START;
    public static final VerticalBias centerVerticalAlignment = LayoutConstants.CENTER_VERTICALLY;

    private SharedConstants() {
    }
}
