// Stand-in for a lazy block of the toolkit's selection code: the line of an offset.
package unnamed;

public final class LineOfOffsetLambda implements ActionLambda {
    public final SelectionInfo info;
    public final int offset;

    public LineOfOffsetLambda(SelectionInfo info, int offset) {
        this.info = info;
        this.offset = offset;
    }

    @Override
    public Object run() {
        return ((TextLayoutInfo) info.text).getLineForOffset(offset);
    }
}
