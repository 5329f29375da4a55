// Stand-in for the UI toolkit's rounded rectangle: corner radii packed as x bits high, y bits low.
package unnamed;

public final class RoundedRect {
    public long topLeftRadius;
    public long topRightRadius;
    public long bottomRightRadius;
    public long bottomLeftRadius;
}
