// Stand-in for the coroutine library's caller continuation under another name: a kotlin Continuation.
package unnamed;

public interface DelegateSource extends ContinuationRef {
    /** Resumes in place with a result (a kotlin.Result.Failure resumes with its exception). */
    default void store(Object result) {
        resumeWith(result);
    }
}
