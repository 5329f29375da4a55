// Stand-in for the Kotlin runtime's mapped-sequence iterator: each item of the source through the transform.
package unnamed;

import java.util.Iterator;

public final class r81 implements Iterator {
    public kv e;
    public Iterator d;

    @Override
    public boolean hasNext() {
        return d.hasNext();
    }

    @Override
    public Object next() {
        return e.c.invoke(d.next());
    }
}
