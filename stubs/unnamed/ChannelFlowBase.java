// Stand-in for the coroutine library's channel-flow operator base: collected where its collector runs, with no buffer.
package unnamed;

public abstract class ChannelFlowBase implements FlowSource {
    public final FlowSource source;
    public final ExecutionContext context;
    public final int capacity;
    public final int bufferMode;

    public ChannelFlowBase(FlowSource source, ExecutionContext context, int capacity, int bufferMode) {
        this.source = source;
        this.context = context;
        this.capacity = capacity;
        this.bufferMode = bufferMode;
    }

    public abstract ChannelFlowBase copy(ExecutionContext context, int capacity, int bufferMode);

    public abstract FlowSource getDelegate();

    public abstract Object runSuspend(Collector collector, Resumable continuation);

    @Override
    public Object collect(Collector collector, Resumable continuation) {
        // Ignores context and capacity, unlike the library, which then buffers or switches
        // context.
        return runSuspend(collector, continuation);
    }
}
