// Stand-in for the UI toolkit's handler of Android views inside a composition: holders by layout node.
package unnamed;

import java.util.LinkedHashMap;

public class ViewsHandler {
    private final LinkedHashMap<LayoutNode, InteropViewHolder> layoutNodeToHolder = new LinkedHashMap<>();

    public LinkedHashMap<LayoutNode, InteropViewHolder> getLayoutNodeToHolder() {
        return layoutNodeToHolder;
    }
}
