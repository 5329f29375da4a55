// Stand-in for the androidx accessibility delegate wrapper: the platform delegate it installs.
package unnamed;

import android.view.View;

public class AccessibilityDelegateWrapper {
    public final View.AccessibilityDelegate platformDelegate;

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate platformDelegate) {
        this.platformDelegate = platformDelegate;
    }
}
