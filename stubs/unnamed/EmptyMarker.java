// Stand-in for the UI toolkit's "empty slot" sentinel: one object, ComposerCompanion.EMPTY.
package unnamed;

public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
