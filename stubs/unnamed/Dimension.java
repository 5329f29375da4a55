// Stand-in for the UI toolkit's dp value.
package unnamed;

public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    public static Dimension of(float value) {
        return MapUtils.createDimension(value);
    }
}
