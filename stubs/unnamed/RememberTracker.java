// Stand-in for the UI toolkit's remember manager: records, in order, what leaves the composition.
package unnamed;

import java.util.ArrayList;

public class RememberTracker {
    public Object releasingSet;
    public final ArrayList<Object> leaving = new ArrayList<>();
    /** For each leaving object: its distance from the slot end, the owner group (or -1), the owner's end distance. */
    public final ArrayList<int[]> positions = new ArrayList<>();

    public void recordLeaving(Object instance, int endRelativeOrder, int ownerGroup, int endRelativeOwner) {
        leaving.add(instance);
        positions.add(new int[] {endRelativeOrder, ownerGroup, endRelativeOwner});
    }
}
