package unnamed;

import kotlin.Unit;

/** Restarts LocationScreens.showNameDialog with its stored arguments. */
public final class bu0 implements EffectBlock {
    public String d;
    public String e;
    public String f;
    public ColorScheme g;
    public ContentLambda h;
    public ActionLambda i;

    @Override
    public Object invoke(Object composer, Object changed) {
        LocationScreens.showNameDialog(d, e, f, g, h, i, (Composer) composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
