// Stand-in for two map library helpers under one name: the controller's queue of calls made before the
// first layout (owner, items) and a runner that does one background task at a time.
package unnamed;

import java.util.LinkedList;

public class ReplayQueue {
    public Object owner;
    public LinkedList items;
    public final Runnable runnable;
    private boolean running;

    public ReplayQueue(int kind) {
        this.runnable = null;
    }

    public ReplayQueue(Runnable runnable) {
        this.runnable = runnable;
    }

    /** Starts the task on a background thread unless it runs already. */
    public synchronized boolean start() {
        if (running) return false;
        running = true;
        Thread thread = new Thread(() -> {
            try {
                runnable.run();
            } finally {
                synchronized (this) {
                    running = false;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return true;
    }
}
