// Stand-in for the coroutine library's mutable state flow: a value that tells its listeners about each new value.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutableStateSource {
    private Object state;
    private final List<ContentLambda> listeners = new CopyOnWriteArrayList<>();

    public MutableStateSource(Object initial) {
        state = initial == null ? StateSources.NULL : initial;
    }

    public Object getValue() {
        Object current = state;
        return current == StateSources.NULL ? null : current;
    }

    /**
     * Sets newState (StateSources.NULL for null) when expected is null or equal to the current state;
     * listeners hear of a changed value. Returns whether the state now is newState.
     */
    public boolean updateState(Object expected, Object newState) {
        synchronized (this) {
            if (expected != null && !expected.equals(state)) return false;
            if (newState.equals(state)) return true;
            state = newState;
        }
        Object value = getValue();
        for (ContentLambda listener : listeners) {
            listener.invoke(value);
        }
        return true;
    }

    public void addListener(ContentLambda listener) {
        listeners.add(listener);
    }

    public void removeListener(ContentLambda listener) {
        listeners.remove(listener);
    }
}
