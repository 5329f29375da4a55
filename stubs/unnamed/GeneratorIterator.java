// Stand-in for the Kotlin runtime's generateSequence iterator: the seed, then next(previous) until null.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GeneratorIterator implements Iterator {
    public LazySequence sequence;
    /** -2 before the seed, -1 next item to compute, 1 item ready, 0 done. */
    public int state;
    public Object item;

    private void advance() {
        item = state == -2 ? sequence.source : sequence.function.invoke(item);
        state = item == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (state < 0) advance();
        return state == 1;
    }

    @Override
    public Object next() {
        if (state < 0) advance();
        if (state == 0) throw new NoSuchElementException();
        state = -1;
        return item;
    }
}
