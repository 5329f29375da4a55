// Stand-in for the UI toolkit's shared shapes.
package unnamed;

public final class Shapes {
    public static final UiShape CIRCLE = new UiShape(0f, true);

    private Shapes() {
    }
}
