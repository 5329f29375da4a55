// Stand-in for the coroutine library's continuation with resume: a kotlin Continuation.
package unnamed;

public interface Resumable extends ContinuationRef {
    /** Resumes with a value (a kotlin.Result.Failure resumes with its exception). */
    default void resume(Object value) {
        resumeWith(value);
    }
}
