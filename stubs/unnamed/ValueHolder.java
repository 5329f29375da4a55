// Stand-in for a shared holder of library values (one name, several roles).
package unnamed;

public class ValueHolder {
    /** The held value: for the tile downloader, its back-off map (address to retry time). */
    public Object values;

    public ValueHolder(int kind, boolean flag) {
    }
}
