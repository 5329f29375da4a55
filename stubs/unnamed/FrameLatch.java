// Stand-in for the UI toolkit's frame latch: frame awaiters wait while it is closed.
package unnamed;

import java.util.ArrayList;

public class FrameLatch {
    public final Object lock = new Object();
    public boolean isOpen = true;
    public ArrayList awaiters = new ArrayList();
    public ArrayList spareList = new ArrayList();
}
