// Stand-in for the coroutine library's context element: a kotlin CoroutineContext.Element.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends ExecutionContext, CoroutineContext.Element {
}
