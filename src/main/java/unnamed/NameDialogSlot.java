package unnamed;

import androidx.compose.foundation.layout.SizeModifiers;

import kotlin.Unit;

/**
 * The name dialog's slots: kind 2 the confirm button (label g) that hands the trimmed, non-blank
 * name in the state f to e through SettingsActions kind 3; kind 3 the name field bound to the
 * state f, focused through e, in the colours g.
 */
public final class NameDialogSlot implements EffectBlock {
    public final int kind;
    public Object e;
    public Object f;
    public Object g;

    public NameDialogSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 2: {
                SettingsActions confirm = new SettingsActions(3);
                confirm.target = e;
                confirm.state = f;
                MaterialComposables.textButton(confirm, (String) g, BrandColors.accent, c);
                break;
            }
            default: {
                MaterialComposables.outlinedTextField((MutableState) f, (FocusRequester) e, ((ColorScheme) g).primaryText,
                        SizeModifiers.FILL_MAX_WIDTH, c);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
