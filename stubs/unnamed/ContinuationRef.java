// Stand-in for the coroutine library's continuation: a kotlin Continuation (Resumable adds resume).
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationRef extends Continuation<Object> {
}
