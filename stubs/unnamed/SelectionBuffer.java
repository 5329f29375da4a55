// Stand-in for the UI toolkit's argument buffer that SelectionInfo reads as a cursor.
package unnamed;

public class SelectionBuffer {
    public int[] intValues;
    public Object[] objectValues;
}
