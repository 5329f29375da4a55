// Stand-in for the coroutine library's Flow.
package unnamed;

public interface FlowSource {
    /** Emits each value to the collector; returns Unit, another value, or COROUTINE_SUSPENDED. */
    Object collect(Collector collector, Resumable continuation);
}
