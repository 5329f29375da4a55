// Stand-in for the restart block of MapUtils.LazyLayoutContent: runs it again with the stored arguments.
package unnamed;

public final class LazyLayoutRestarter implements EffectBlock {
    public final ActionLambda itemProvider;
    public final UiModifier modifier;
    public final PrefetchState prefetchState;
    public final MeasureLambda measurePolicy;
    public final int changed;

    public LazyLayoutRestarter(ActionLambda itemProvider, UiModifier modifier, PrefetchState prefetchState, MeasureLambda measurePolicy, int changed) {
        this.itemProvider = itemProvider;
        this.modifier = modifier;
        this.prefetchState = prefetchState;
        this.measurePolicy = measurePolicy;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MapUtils.LazyLayoutContent(itemProvider, modifier, prefetchState, measurePolicy, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
