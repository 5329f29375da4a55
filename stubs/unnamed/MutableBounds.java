// Stand-in for the UI toolkit's mutable rectangle.
package unnamed;

public class MutableBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    public void intersect(float l, float t, float r, float b) {
        left = Math.max(left, l);
        top = Math.max(top, t);
        right = Math.min(right, r);
        bottom = Math.min(bottom, b);
    }
}
