// Stand-in for the UI toolkit's autofill helper; the platform gives the id.
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public final class AutofillCompat {
    private AutofillCompat() {
    }

    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }
}
