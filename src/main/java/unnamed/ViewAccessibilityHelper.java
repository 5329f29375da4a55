/*
 * Attaches an accessibility delegate to a view group, first raising automatic importance (0) to
 * important (1) so accessibility services see the view.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class ViewAccessibilityHelper {
    public static final int AUTO_IMPORTANCE;

    static {
        AUTO_IMPORTANCE = 0;
        new WeakHashMap<>();
    }

    public static void applyAccessibilityDelegate(ViewGroup viewGroup, AccessibilityDelegateWrapper delegate) {
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }
        viewGroup.setAccessibilityDelegate(delegate.platformDelegate);
    }
}
