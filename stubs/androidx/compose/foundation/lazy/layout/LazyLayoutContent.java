// Stand-in for the UI toolkit's lazy layout body: one node holding the provider's items.
package androidx.compose.foundation.lazy.layout;

import unnamed.ActionLambda;
import unnamed.ComposeFunctions;
import unnamed.Composer;
import unnamed.EffectBlock;
import unnamed.MapUtils;
import unnamed.MeasureLambda;
import unnamed.PrefetchState;
import unnamed.StateValue;
import unnamed.UiModifier;

public final class LazyLayoutContent implements EffectBlock {
    public final PrefetchState prefetchState;
    public final UiModifier modifier;
    public final MeasureLambda measurePolicy;
    public final StateValue itemProviderState;

    public LazyLayoutContent(PrefetchState prefetchState, UiModifier modifier, MeasureLambda measurePolicy, StateValue itemProviderState) {
        this.prefetchState = prefetchState;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.itemProviderState = itemProviderState;
    }

    /** The latest provider gives the items' content; Android measures the node, so measurePolicy is kept unused. */
    @Override
    public Object invoke(Object composer, Object changed) {
        EffectBlock items = (c, ch) -> ((EffectBlock) ((ActionLambda) itemProviderState.getValue()).run()).invoke(c, 0);
        MapUtils.LayoutWithContent(modifier, ComposeFunctions.composableLambda(-1488997348, items, (Composer) composer), (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
