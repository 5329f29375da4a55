// Stand-in for the UI toolkit's shapes: a rectangle with rounded corners (dp) or a circle.
package unnamed;

public class UiShape {
    public final float cornerRadius;
    public final boolean circle;

    public UiShape(float cornerRadius, boolean circle) {
        this.cornerRadius = cornerRadius;
        this.circle = circle;
    }
}
