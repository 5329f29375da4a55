// Stand-in for the UI toolkit's shared constants and selection adjustments (one name, several roles).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public class LayoutConstants {
    /** The key of the dispatcher in a coroutine context (its elements here are ContextElements). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<ContextElement> INTERCEPTOR_KEY = (CoroutineContext.Key) ContinuationInterceptor.Key;
}
