// Stand-in for the map library's list of tile indexes.
package unnamed;

import java.util.Arrays;

public class TileList {
    public long[] tiles = new long[16];
    public int size;

    public void add(long tileIndex) {
        if (size == tiles.length) tiles = Arrays.copyOf(tiles, size * 2);
        tiles[size++] = tileIndex;
    }

    public boolean contains(long tileIndex) {
        for (int i = 0; i < size; i++) {
            if (tiles[i] == tileIndex) return true;
        }
        return false;
    }

    public void clear() {
        size = 0;
    }
}
