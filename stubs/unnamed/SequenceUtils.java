// Stand-in for the Kotlin runtime's sequence functions, built on kv.
package unnamed;

import java.util.Iterator;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** seed, next(seed), ... until next gives null; empty when the seed is null. */
    public static yx0 generateSequence(Object seed, ContentLambda next) {
        kv sequence = new kv(1);
        sequence.b = seed;
        sequence.c = next;
        return sequence;
    }

    /** The transform of each item, nulls left out. */
    public static yx0 mapNotNull(yx0 source, ContentLambda transform) {
        kv mapped = new kv(2);
        mapped.b = source;
        mapped.c = transform;
        kv notNull = new kv(0);
        notNull.b = mapped;
        return notNull;
    }

    public static Object firstOrNull(yx0 sequence) {
        Iterator iterator = sequence.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
