package unnamed;

import kotlin.Unit;

import java.util.List;

/** Restarts LocationScreens.showSavedLocations with its stored arguments. */
public final class eu0 implements EffectBlock {
    public List d;
    public LocationListState e;
    public UnitSystem f;
    public ColorScheme g;
    public ContentLambda h;
    public EffectBlock i;
    public ContentLambda j;
    public ActionLambda k;
    public ContentLambda l;
    public ActionLambda m;

    @Override
    public Object invoke(Object composer, Object changed) {
        LocationScreens.showSavedLocations(d, e, f, g, h, i, j, k, l, m, (Composer) composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
