// Stand-in for the UI toolkit's boxed int constant.
package unnamed;

public final class IntTag {
    public final int value;

    public IntTag(int value) {
        this.value = value;
    }
}
