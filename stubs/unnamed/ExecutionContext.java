// Stand-in for the coroutine library's coroutine context: a kotlin CoroutineContext.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ExecutionContext extends NodeConfig {
    /** The context itself when it is one already, else a view of it under this type. */
    static ExecutionContext of(CoroutineContext context) {
        if (context instanceof ExecutionContext) return (ExecutionContext) context;
        return new ExecutionContext() {
            @Override
            public <E extends Element> E get(Key<E> key) {
                return context.get(key);
            }

            @Override
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public CoroutineContext plus(CoroutineContext other) {
                return of(context.plus(other));
            }

            @Override
            public CoroutineContext minusKey(Key<?> key) {
                return of(context.minusKey(key));
            }
        };
    }
}
