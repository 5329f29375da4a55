// Stand-in for the UI toolkit's background and clickable modifiers.
package androidx.compose.foundation;

import unnamed.ActionLambda;
import unnamed.ModifierElement;
import unnamed.UiModifier;
import unnamed.UiShape;

public final class FoundationModifiers {
    private FoundationModifiers() {
    }

    /** Background colour in the shape. */
    public static UiModifier background(UiModifier modifier, long color, UiShape shape) {
        return modifier.then(new ModifierElement.Background(color, shape));
    }

    /** Clickable; defaults mask bit 1 set means enabled = true (the false passed is a placeholder). */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String label, ActionLambda onClick, int defaults) {
        return modifier.then(new ModifierElement.Clickable(onClick, (defaults & 1) != 0 || enabled));
    }
}
