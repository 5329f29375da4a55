// Stand-in for Kotlin's Result.Failure: a result value that holds the throwable.
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
