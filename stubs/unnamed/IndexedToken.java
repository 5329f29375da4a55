// Stand-in for the UI toolkit's small numbered marker object.
package unnamed;

public final class IndexedToken {
    public final int index;

    public IndexedToken(int index) {
        this.index = index;
    }
}
