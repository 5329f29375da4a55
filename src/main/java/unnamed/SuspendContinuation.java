/*
 * Continuation that, on resume, stores the result and sets the label's top bit with
 * Integer.MIN_VALUE. It then passes itself back to owner.invokeSuspend and returns that call's
 * result.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public SuspendHelper helper;
    public int label;
    public Object result;
    public final SuspendHelper owner;

    public SuspendContinuation(SuspendHelper owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(this);
    }
}
