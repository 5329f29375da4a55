// Stand-in for the map library's tile request: the tile, the modules still to ask and whom to tell.
package unnamed;

import java.util.ArrayList;

public class TileRequestState {
    public ArrayList providerQueue;
    public int nextProviderIndex;
    public long mapTile;
    public TileRequestCallback callback;
}
