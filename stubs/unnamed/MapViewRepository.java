// Stand-in for the map library's per-view repository of open info windows.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class MapViewRepository {
    public HashSet items;
    public TileMapView mapView;

    public void add(MarkerPopup popup) {
        items.add(popup);
    }

    public void remove(MarkerPopup popup) {
        items.remove(popup);
    }

    /** Closes every info window that is still open. */
    public void onDetach() {
        for (Object popup : new ArrayList<>(items)) ((MarkerPopup) popup).close();
    }
}
