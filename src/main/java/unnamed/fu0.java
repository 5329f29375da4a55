package unnamed;

import kotlin.Unit;

/** Save dialog confirm (kind 0): hands the name to e, then closes the dialog whose visibility f holds. */
public final class fu0 implements ContentLambda {
    public final int kind;
    public Object e;
    public Object f;

    public fu0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        ((ContentLambda) e).invoke(name);
        ((MutableState) f).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
