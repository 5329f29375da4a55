package unnamed;

import kotlin.Unit;

/** Sets the state: kind 9 to false (close the save dialog), 10 to null (close rename, undo a delete), 11 to true (open the save dialog). */
public final class SetStateAction implements ActionLambda {
    public final int kind;
    public MutableState state;

    public SetStateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        switch (kind) {
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                state.setValue(null);
                break;
            default:
                state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
