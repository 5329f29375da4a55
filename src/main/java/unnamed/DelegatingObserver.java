/*
 * Passes each received SemanticsConfig, unchanged, to the callback supplied at construction.
 */
package unnamed;

public final class DelegatingObserver extends LayoutNodeBase implements EventObserver {
    public final ContentLambda callback;

    public DelegatingObserver(ContentLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent(SemanticsConfig rangeInfo) {
        callback.invoke(rangeInfo);
    }
}
