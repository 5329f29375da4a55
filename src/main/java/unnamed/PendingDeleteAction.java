package unnamed;

import kotlin.Unit;

/** A row's delete: commits the entry pending before (by name, through callback), then makes this entry pending, so it can still be undone. */
public final class PendingDeleteAction implements ActionLambda {
    public LocationEntry newValue;
    public MutableState state;
    public ContentLambda callback;

    @Override
    public Object run() {
        LocationEntry locationEntry = (LocationEntry) state.getValue();
        // The callback receives the previous entry's name before the state is replaced; a null
        // previous entry skips it.
        if (locationEntry != null) {
            callback.invoke(locationEntry.name);
        }
        state.setValue(newValue);
        return Unit.INSTANCE;
    }
}
