package unnamed;

import kotlin.Unit;

import java.text.SimpleDateFormat;

public final class ResetDateAction implements ActionLambda {
    public LocationEntry newValue;
    public MutableState state;
    public ContentLambda callback;

    @Override
    public Object run() {
        MutableState locationState = state;
        LocationEntry newValue = this.newValue;
        SimpleDateFormat dateFormat = LocationScreens.dateFormat;
        LocationEntry locationEntry = (LocationEntry) locationState.getValue();
        // The callback receives the previous entry's name before the state is replaced; a null
        // previous entry skips it.
        if (locationEntry != null) {
            callback.invoke(locationEntry.name);
        }
        locationState.setValue(newValue);
        return Unit.INSTANCE;
    }
}
