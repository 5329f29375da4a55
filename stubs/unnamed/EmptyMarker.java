// Stand-in for the UI toolkit's "empty slot" sentinel: one object, also si.a and ComposerCompanion.EMPTY.
package unnamed;

public final class EmptyMarker extends uc1 {
    @Override
    public String toString() {
        return "Empty";
    }
}
