package unnamed;

import kotlin.Unit;

/** Back from the saved-locations screen (kind 2): commits a pending delete through f, then runs g. */
public final class ks implements ActionLambda {
    public final int kind;
    public Object e;
    public Object f;
    public Object g;

    public ks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        MutableState pending = (MutableState) e;
        LocationEntry entry = (LocationEntry) pending.getValue();
        if (entry != null) {
            ((ContentLambda) f).invoke(entry.name);
            pending.setValue(null);
        }
        ((ActionLambda) g).run();
        return Unit.INSTANCE;
    }
}
