package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

/**
 * Which iterator comes out depends on a, and b must match it. For a = 0, b must be a kv. For
 * values other than 0 and 1, b must be a yx0, or the cast fails.
 */
public final class kv implements yx0 {
    public Object b;
    public ContentLambda c;
    public final int a;

    public kv(int kind) {
        a = kind;
    }

    @Override
    public final Iterator iterator() {
        // a selects which kind of sequence this instance represents
        switch (a) {
            case 0:
                {
                    jv iterator = new jv();
                    iterator.g = this;
                    // Each call builds a new iterator and asks b for a fresh one, so repeat passes
                    // work only as far as b's do.
                    iterator.d = ((kv) b).iterator();
                    iterator.e = -1;
                    VarHandle.storeStoreFence();
                    return iterator;
                }
            case 1:
                {
                    jz iterator = new jz(0);
                    iterator.g = this;
                    iterator.e = -2;
                    VarHandle.storeStoreFence();
                    return iterator;
                }
            default:
                {
                    r81 iterator = new r81();
                    iterator.e = this;
                    iterator.d = ((yx0) b).iterator();
                    VarHandle.storeStoreFence();
                    return iterator;
                }
        }
    }
}
