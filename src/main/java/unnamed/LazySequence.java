package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Which iterator comes out depends on kind, and source must match it. For kind 0, source must be
 * a LazySequence. For kinds other than 0 and 1, source must be a Sequence, or the cast fails.
 */
public final class LazySequence implements Sequence {
    public Object source;
    public ContentLambda function;
    public final int kind;

    public LazySequence(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        // kind selects which kind of sequence this instance represents
        switch (kind) {
            case 0:
                {
                    NotNullIterator iterator = new NotNullIterator();
                    iterator.sequence = this;
                    // Each call builds a new iterator and asks source for a fresh one, so repeat
                    // passes work only as far as source's do.
                    iterator.source = ((LazySequence) source).iterator();
                    iterator.state = -1;
                    VarHandle.storeStoreFence();
                    return iterator;
                }
            case 1:
                {
                    GeneratorIterator iterator = new GeneratorIterator();
                    iterator.sequence = this;
                    iterator.state = -2;
                    VarHandle.storeStoreFence();
                    return iterator;
                }
            default:
                {
                    TransformingIterator iterator = new TransformingIterator();
                    iterator.sequence = this;
                    iterator.source = ((Sequence) source).iterator();
                    VarHandle.storeStoreFence();
                    return iterator;
                }
        }
    }
}
