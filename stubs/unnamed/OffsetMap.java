// Stand-in for the text layout as SelectionInfo names it: it answers the bidi direction at an offset.
package unnamed;

public interface OffsetMap {
    TextDirection getBidiRunDirection(int offset);
}
