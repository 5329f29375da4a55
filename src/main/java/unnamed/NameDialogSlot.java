package unnamed;

import androidx.compose.foundation.layout.SizeModifiers;

import kotlin.Unit;

/**
 * The name dialog's slots: kind 2 the confirm button (label) that hands the trimmed, non-blank
 * name in nameState to onConfirm through SettingsActions kind 3; kind 3 the name field bound to
 * nameState, focused through focusRequester, in the colours.
 */
public final class NameDialogSlot implements EffectBlock {
    public final int kind;
    public MutableState nameState;
    public ContentLambda onConfirm;
    public String label;
    public FocusRequester focusRequester;
    public ColorScheme colors;

    public NameDialogSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 2: {
                SettingsActions confirm = new SettingsActions(3);
                confirm.target = onConfirm;
                confirm.state = nameState;
                MaterialComposables.textButton(confirm, label, BrandColors.accent, c);
                break;
            }
            default: {
                MaterialComposables.outlinedTextField(nameState, focusRequester, colors.primaryText,
                        SizeModifiers.FILL_MAX_WIDTH, c);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
