// Stand-in for a library thread factory that names its threads.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public String threadName;

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, threadName);
    }
}
