package unnamed;

import kotlin.Unit;

/** Restarts LocationScreens.showLocationRow (kind 2) with its stored arguments: e entry, h units, f colours, g rename, i delete. */
public final class at implements EffectBlock {
    public final int kind;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;

    public at(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        LocationScreens.showLocationRow((LocationEntry) e, (UnitSystem) h, (ColorScheme) f, (ActionLambda) g, (ActionLambda) i, (Composer) composer,
                ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
