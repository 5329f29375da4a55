// Stand-in for the UI toolkit's selection layout: one selectable's info, the dragged handle, the previous selection.
package unnamed;

public class SelectionSnapshot {
    public final Object info;
    public final boolean isStartHandle;
    public final Object previousSelection;

    public SelectionSnapshot(SelectionInfo info, boolean isStartHandle, TextSelection previousSelection) {
        this.info = info;
        this.isStartHandle = isStartHandle;
        this.previousSelection = previousSelection;
    }

    /** 1 crossed (start after end), 2 not crossed, 3 collapsed. */
    public int getCrossStatus() {
        SelectionInfo selection = (SelectionInfo) info;
        return selection.selectionStart > selection.start ? 1 : selection.selectionStart < selection.start ? 2 : 3;
    }
}
