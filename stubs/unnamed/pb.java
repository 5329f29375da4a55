// Stand-in for the UI toolkit's vertical alignment under its LocationScreens name (VerticalBias).
package unnamed;

public class pb extends VerticalBias {
    public pb(float bias) {
        super(bias);
    }
}
