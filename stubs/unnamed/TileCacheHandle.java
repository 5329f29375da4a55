// Stand-in for the map library's receiver registrar: holds the application context until detach.
package unnamed;

public class TileCacheHandle {
    public Object owner;
}
