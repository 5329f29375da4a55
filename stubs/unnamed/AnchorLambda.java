// Stand-in for a lazy block of the toolkit's selection code: the dragged handle snapped to a word edge.
package unnamed;

public final class AnchorLambda implements ActionLambda {
    public final SelectionInfo info;
    public final int offset;
    public final int otherOffset;
    public final SelectionSnapshot layout;
    public final LazyValue line;

    public AnchorLambda(SelectionInfo info, int offset, int otherOffset, SelectionSnapshot layout, LazyValue line) {
        this.info = info;
        this.offset = offset;
        this.otherOffset = otherOffset;
        this.layout = layout;
        this.line = line;
    }

    /** The word's start for an uncrossed start or a crossed end handle, else its end; never the other handle's offset. */
    @Override
    public Object run() {
        long word = ((TextLayoutInfo) info.text).getWordBoundary(offset);
        int start = (int) (word >> 32);
        int end = (int) word;
        boolean towardStart = layout.isStartHandle ^ layout.getCrossStatus() == 1;
        return info.createRange((towardStart ? start : end) == otherOffset ? (towardStart ? end : start) : towardStart ? start : end);
    }
}
