// Stand-in for the coroutine library's coroutine scope.
package unnamed;

public interface TaskScope {
    ExecutionContext scopeContext();
}
