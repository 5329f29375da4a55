// Stand-in for the UI toolkit's snapshot mutable state: a write of a different value recomposes the compositions that read it.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public class SnapshotState implements MutableState, StateValue {
    private Object value;
    private final Set<RecompositionScheduler> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composer composer = Composer.composing;
        if (composer != null && composer.scheduler != null) {
            synchronized (readers) {
                readers.add(composer.scheduler);
            }
        }
        return value;
    }

    /** Structural equality: an equal value is no change. */
    @Override
    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        ArrayList<RecompositionScheduler> toInvalidate;
        synchronized (readers) {
            toInvalidate = new ArrayList<>(readers);
        }
        for (RecompositionScheduler scheduler : toInvalidate) {
            scheduler.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
