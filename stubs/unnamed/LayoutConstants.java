// Stand-in for the UI toolkit's shared constants and selection adjustments (one name, several roles).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public class LayoutConstants {
    /** As a selection adjustment: 23 snaps to paragraphs, other values to words. */
    public int kind;

    public static final BoxAlignment TOP_START = new BoxAlignment(-1f, -1f);
    public static final BoxAlignment TOP_END = new BoxAlignment(1f, -1f);
    public static final BoxAlignment CENTER = new BoxAlignment(0f, 0f);
    public static final BoxAlignment BOTTOM_CENTER = new BoxAlignment(0f, 1f);
    public static final HorizontalAlign START = new HorizontalAlign(-1f);
    public static final HorizontalAlign CENTER_HORIZONTALLY = new HorizontalAlign(0f);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0f);

    /** The key of the dispatcher in a coroutine context (its elements here are ContextElements). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<ContextElement> INTERCEPTOR_KEY = (CoroutineContext.Key) ContinuationInterceptor.Key;
}
