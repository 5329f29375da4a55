// Stand-in for the UI toolkit's box policy factory.
package unnamed;

public final class BoxSupport {
    private BoxSupport() {
    }

    public static LayoutPolicy boxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(alignment, propagateMinConstraints);
    }
}
