// Stand-in for the UI toolkit's holder of an Android view placed in a layout node.
package unnamed;

import android.view.View;

public class InteropViewHolder {
    public final View view;

    public InteropViewHolder(View view) {
        this.view = view;
    }
}
