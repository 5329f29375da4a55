// Stand-in for the Kotlin runtime's not-null filtering sequence iterator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class jv implements Iterator {
    public kv g;
    public Iterator d;
    /** -1 next item to find, 1 item cached, 0 exhausted. */
    public int e;
    public Object f;

    private void advance() {
        while (d.hasNext()) {
            Object item = d.next();
            if (item != null) {
                f = item;
                e = 1;
                return;
            }
        }
        e = 0;
    }

    @Override
    public boolean hasNext() {
        if (e == -1) advance();
        return e == 1;
    }

    @Override
    public Object next() {
        if (e == -1) advance();
        if (e == 0) throw new NoSuchElementException();
        Object item = f;
        f = null;
        e = -1;
        return item;
    }
}
