/*
 * A channel flow that collects its source straight into the collector. `copy` rebuilds it over the
 * same source with a new context, capacity and buffer mode, and `getDelegate` exposes that source.
 */
package unnamed;

public final class ScopedRunner extends ChannelFlowBase {
    public ScopedRunner(FlowSource source, ExecutionContext context, int capacity, int bufferMode) {
        super(source, context, capacity, bufferMode);
    }

    @Override
    public final ChannelFlowBase copy(ExecutionContext context, int capacity, int bufferMode) {
        return new ScopedRunner(this.source, context, capacity, bufferMode);
    }

    @Override
    public final FlowSource getDelegate() {
        return this.source;
    }

    @Override
    public final Object runSuspend(Collector collector, Resumable continuation) {
        Object result = this.source.collect(collector, continuation);
        // A suspended collection passes the suspension marker up; any finished result is replaced
        // by the unit value.
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
