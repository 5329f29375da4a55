// Stand-in for the UI toolkit's mutable holder of one value (an autofill id, a density, ...).
package unnamed;

public final class FlexibleHolder {
    public final int kind;
    public Object value;

    public FlexibleHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public FlexibleHolder(Object value) {
        this.kind = 0;
        this.value = value;
    }
}
