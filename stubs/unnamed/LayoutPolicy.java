// Stand-in for the UI toolkit's box measure policy: children stacked, aligned in the box (the host uses a FrameLayout).
package unnamed;

public class LayoutPolicy {
    public final BoxAlignment alignment;
    public final boolean propagateMinConstraints;

    public LayoutPolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
