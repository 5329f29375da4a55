// Stand-in for the UI toolkit's box policy factory under its LocationScreens name (BoxSupport).
package unnamed;

public final class ic {
    private ic() {
    }

    public static od0 e(BoxAlignment alignment, boolean propagateMinConstraints) {
        return BoxSupport.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
