// Stand-in for the UI toolkit's pausable frame clock: frames wait on its latch.
package unnamed;

public class PausableClock {
    public Object latch = new FrameLatch();
}
