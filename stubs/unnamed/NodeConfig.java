// Stand-in for the coroutine library's coroutine context under a second name (ExecutionContext extends it).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface NodeConfig extends CoroutineContext {
}
