// Stand-in for the coroutine library's FlowCollector.
package unnamed;

public interface Collector {
    Object emit(Object value, Resumable continuation);
}
