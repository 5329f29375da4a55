// Stand-in for the Kotlin runtime's not-null filtering sequence iterator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NotNullIterator implements Iterator {
    public LazySequence sequence;
    public Iterator source;
    /** -1 next item to find, 1 item cached, 0 exhausted. */
    public int state;
    public Object nextItem;

    private void advance() {
        while (source.hasNext()) {
            Object item = source.next();
            if (item != null) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        // The state field starts at 0, so until it is set to -1 this reports no items, unlike
        // Kotlin's filtering iterator, which starts at -1.
        if (state == -1) advance();
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) advance();
        if (state == 0) throw new NoSuchElementException();
        Object item = nextItem;
        nextItem = null;
        state = -1;
        return item;
    }
}
