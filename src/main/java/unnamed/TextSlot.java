/*
 * Renders text in the unspecified, or content, colour. Kind 0 is bold with a size argument of 20
 * for a dialog title; any other kind is regular with 14 for the status message.
 */
package unnamed;

import kotlin.Unit;

/** A text slot in the content colour: kind 0 the dialog title (large), kind 1 the status message. */
public final class TextSlot implements EffectBlock {
    public final int kind;
    public String text;

    public TextSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 0:
                TextComposables.text(text, null, ColorValues.unspecified, ComposeRuntimeHelpersKt.packIntToLong(20), FontWeight.BOLD, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
                break;
            // Any kind other than 0 lands here, so kinds beyond 1 also render as status text
            // rather than failing.
            default:
                TextComposables.text(text, null, ColorValues.unspecified, ComposeRuntimeHelpersKt.packIntToLong(14), null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
                break;
        }
        return Unit.INSTANCE;
    }
}
