package unnamed;

import kotlin.Unit;

/** Back from the saved-locations screen commits a pending delete through onDelete, then runs onBack. */
public final class BackAction implements ActionLambda {
    public MutableState pendingState;
    public ContentLambda onDelete;
    public ActionLambda onBack;

    @Override
    public Object run() {
        LocationEntry entry = (LocationEntry) pendingState.getValue();
        if (entry != null) {
            onDelete.invoke(entry.name);
            pendingState.setValue(null);
        }
        onBack.run();
        return Unit.INSTANCE;
    }
}
