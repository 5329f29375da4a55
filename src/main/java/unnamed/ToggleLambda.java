package unnamed;

import kotlin.Unit;

/** Click on a settings switch row: hands the opposite of the current value to the callback. */
public final class ToggleLambda implements ActionLambda {
    public final int kind;
    public ContentLambda callback;
    public boolean current;

    public ToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        callback.invoke(!current);
        return Unit.INSTANCE;
    }
}
