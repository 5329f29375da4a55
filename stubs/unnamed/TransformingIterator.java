// Stand-in for the Kotlin runtime's mapped-sequence iterator: each item of the source through the transform.
package unnamed;

import java.util.Iterator;

public final class TransformingIterator implements Iterator {
    public LazySequence sequence;
    public Iterator source;

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return sequence.function.invoke(source.next());
    }
}
