// Stand-in for Kotlin's lazy implementation: computes its value once, on first read.
package unnamed;

public final class LazyImpl implements LazyValue {
    private ActionLambda initializer;
    private Object value;

    public LazyImpl(ActionLambda initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (initializer != null) {
            value = initializer.run();
            initializer = null;
        }
        return value;
    }
}
