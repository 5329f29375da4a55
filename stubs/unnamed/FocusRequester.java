// Stand-in for the UI toolkit's focus requester: moves the focus into the text field it is attached to.
package unnamed;

import android.view.View;

public class FocusRequester {
    /** The field's view, set when the field is shown. */
    public View view;

    public void requestFocus() {
        if (view != null) {
            view.requestFocus();
        }
    }
}
