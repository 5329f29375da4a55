// Stand-in for the UI toolkit's rounded-corner shape under its LocationScreens name (UiShape).
package unnamed;

public class ct0 extends UiShape {
    public ct0(float radius) {
        super(radius, false);
    }
}
