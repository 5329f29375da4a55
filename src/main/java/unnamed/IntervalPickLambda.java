package unnamed;

import java.util.List;

import kotlin.Unit;

/** The interval slider's change: the slider value is the index of the interval it stops on. */
public final class IntervalPickLambda implements ContentLambda {
    public final int kind;
    public ContentLambda callback;
    public List<?> intervals;

    public IntervalPickLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        callback.invoke(intervals.get(Math.round((Float) value)));
        return Unit.INSTANCE;
    }
}
