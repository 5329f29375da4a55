// Stand-in for the coroutine library's scope around a given context.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class WrappedScope implements TaskScope {
    public final ExecutionContext context;

    public WrappedScope(CoroutineContext context) {
        this.context = ExecutionContext.of(context);
    }

    @Override
    public ExecutionContext scopeContext() {
        return context;
    }
}
