// Stand-in for the map library's receiver registrar under its other name (see TileCacheHandle).
package unnamed;

public class ReceiverRegistrar extends TileCacheHandle {
}
