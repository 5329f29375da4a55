// Stand-in for the Kotlin runtime's sequence functions, built on LazySequence.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** seed, next(seed), ... until next gives null; empty when the seed is null. */
    public static Sequence generateSequence(Object seed, ContentLambda next) {
        LazySequence sequence = new LazySequence(1);
        sequence.source = seed;
        sequence.function = next;
        return sequence;
    }

    /** The transform of each item, nulls left out. */
    public static Sequence mapNotNull(Sequence source, ContentLambda transform) {
        LazySequence mapped = new LazySequence(2);
        mapped.source = source;
        mapped.function = transform;
        LazySequence notNull = new LazySequence(0);
        notNull.source = mapped;
        return notNull;
    }

    public static Object firstOrNull(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
