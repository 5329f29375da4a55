// Stand-in for the UI toolkit's layout node: what a node group emits; the host turns it into an Android view.
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class UiNode {
    public Object measurePolicy;
    public LocalMap locals;
    public UiModifier modifier = EmptyModifier.INSTANCE;
    public int compositeKeyHash;
    public final ArrayList<UiNode> children = new ArrayList<>();
    /** The Android view the host made for this node, kept while the node lives. */
    public View view;
}
