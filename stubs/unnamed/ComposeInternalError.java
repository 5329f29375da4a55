// Stand-in for the UI toolkit's internal runtime error.
package unnamed;

public final class ComposeInternalError extends IllegalStateException {
    public ComposeInternalError(String message) {
        super(message);
    }
}
