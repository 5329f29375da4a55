// Stand-in for the map library's list of tile areas kept in memory beside the shown one.
package unnamed;

import java.util.ArrayList;

public class TileAreaList {
    public final ArrayList<TileArea> areas = new ArrayList<>();

    public boolean contains(long tileIndex) {
        for (TileArea area : areas) {
            if (area.contains(tileIndex)) return true;
        }
        return false;
    }
}
