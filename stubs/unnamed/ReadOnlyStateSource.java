// Stand-in for the coroutine library's read-only view of a state flow.
package unnamed;

public class ReadOnlyStateSource {
    private final MutableStateSource source;

    public ReadOnlyStateSource(MutableStateSource source) {
        this.source = source;
    }

    public Object getValue() {
        return source.getValue();
    }

    public void addListener(ContentLambda listener) {
        source.addListener(listener);
    }

    public void removeListener(ContentLambda listener) {
        source.removeListener(listener);
    }
}
