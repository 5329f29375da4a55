// Stand-in for the Kotlin runtime's generateSequence iterator: the seed, then next(previous) until null.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class jz implements Iterator {
    public kv g;
    /** -2 before the seed, -1 next item to compute, 1 item ready, 0 done. */
    public int e;
    public Object d;

    public jz(int kind) {
    }

    private void advance() {
        d = e == -2 ? g.b : g.c.invoke(d);
        e = d == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (e < 0) advance();
        return e == 1;
    }

    @Override
    public Object next() {
        if (e < 0) advance();
        if (e == 0) throw new NoSuchElementException();
        e = -1;
        return d;
    }
}
