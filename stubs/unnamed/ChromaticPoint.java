// Stand-in for the UI toolkit's CIE xy chromaticity (a white point).
package unnamed;

public final class ChromaticPoint {
    public final float x;
    public final float y;

    public ChromaticPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** XYZ with Y = 1, in a new array each call. */
    public float[] toXyz() {
        return new float[] {x / y, 1f, (1f - x - y) / y};
    }
}
