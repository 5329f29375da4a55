/*
 * Keeps the name dialog's title, initial text, confirm label, colours and both callbacks, so that
 * the composer can re-run LocationScreens.showNameDialog with them and changed flags built from 1.
 */
package unnamed;

import kotlin.Unit;

/** Restarts LocationScreens.showNameDialog with its stored arguments. */
public final class NameDialogRestarter implements EffectBlock {
    public String title;
    public String initialText;
    public String confirmLabel;
    public ColorScheme colors;
    public ContentLambda onConfirm;
    public ActionLambda onDismiss;

    @Override
    public Object invoke(Object composer, Object changed) {
        LocationScreens.showNameDialog(title, initialText, confirmLabel, colors, onConfirm, onDismiss, (Composer) composer,
                ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
