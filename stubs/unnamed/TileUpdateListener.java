// Stand-in for the map library's tile writer type, the store that downloaded tiles are saved to.
package unnamed;

public interface TileUpdateListener {
}
