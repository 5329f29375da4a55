package unnamed;

import kotlin.Unit;

/** Click on a radio option row or its radio: hands the option to the callback. */
public final class OptionClickLambda implements ActionLambda {
    public final int kind;
    public ContentLambda callback;
    public Object option;

    public OptionClickLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        callback.invoke(option);
        return Unit.INSTANCE;
    }
}
