// Stand-in for the coroutine library's Job: a context element under SharedConstants.jobKey.
package unnamed;

import java.util.concurrent.CancellationException;

public interface ActiveJob extends ContextElement {
    boolean isActive();

    CancellationException cancellationCause();

    void cancel(CancellationException cause);
}
