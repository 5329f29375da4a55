// Stand-in for the UI toolkit's beyond-bounds focus step: searches again once more items are laid out.
package unnamed;

public final class BeyondBoundsCallback implements ContentLambda {
    public final FocusTargetNode focusNode;
    public final FloatRect focusedRect;
    public final int direction;
    public final FocusSearchScope onFound;
    public final int kind;

    public BeyondBoundsCallback(FocusTargetNode focusNode, FloatRect focusedRect, int direction, FocusSearchScope onFound, int kind) {
        this.focusNode = focusNode;
        this.focusedRect = focusedRect;
        this.direction = direction;
        this.onFound = onFound;
        this.kind = kind;
    }

    /** The argument reports whether more content remains; a miss with more content gives null. */
    @Override
    public Object invoke(Object hasMoreContent) {
        boolean found = MapUtils.searchFocusableChildren(direction, onFound, focusNode, focusedRect);
        return found || !Boolean.TRUE.equals(hasMoreContent) ? Boolean.valueOf(found) : null;
    }
}
