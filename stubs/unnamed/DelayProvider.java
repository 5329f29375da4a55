// Stand-in for the coroutine library's Delay: a dispatcher that can resume a task after a time.
package unnamed;

public interface DelayProvider {
    void scheduleResumeAfterDelay(long timeMillis, CancellableTask task);
}
