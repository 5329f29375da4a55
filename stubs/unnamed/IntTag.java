// Stand-in for the UI toolkit's boxed int under its MapUtils name: the same value as IntBox.
package unnamed;

public final class IntTag extends IntBox {
    public IntTag(int value) {
        super(value);
    }
}
