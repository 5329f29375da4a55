/*
 * Re-invokes one of two composables with the captured fields. Kind 0 calls NodeUtils.ActionItem
 * with content cast to String, and any other kind calls NodeUtils.StatRow with content cast to
 * ItemContent. The first invoke argument is used as the Composer.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableInvoker implements EffectBlock {
    public final int kind;
    public String text;
    public Object content;
    public UiModifier modifier;
    public boolean enabled;
    public int changed;

    public ComposableInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The low bit is set on the saved changed flags before updateChangedFlags adjusts
                // them for this call.
                NodeUtils.ActionItem(text, (String) content, modifier, enabled, (Composer) obj, ComposeUtils.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                NodeUtils.StatRow(text, enabled, modifier, (ItemContent) content, (Composer) obj, ComposeUtils.updateChangedFlags(changed | 1));
                break;
            }
        }
        return unit;
    }
}
