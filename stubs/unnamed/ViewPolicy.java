// Stand-in for the UI toolkit's leaf nodes that Android widgets draw (text, embedded views, ...): the node's policy makes and updates its view.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewPolicy {
    View createView(Context context);

    /** Brings a view that this kind of policy created up to date. */
    void updateView(View view);

    /** Where the node's child nodes' views go (a column for a LinearLayout, stacked for others), or null for none. */
    default ViewGroup childContainer(View view) {
        return null;
    }
}
