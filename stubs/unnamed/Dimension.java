// Stand-in for the UI toolkit's dp value.
package unnamed;

/**
 * A dp value compared and hashed by its float.
 */
public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    public static Dimension of(float value) {
        return MapUtils.createDimension(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dimension && Float.compare(((Dimension) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
