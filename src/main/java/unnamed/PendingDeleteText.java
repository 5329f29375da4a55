package unnamed;

import kotlin.Unit;

/** The delete snackbar's text about the pending entry, in the content colour. */
public final class PendingDeleteText implements EffectBlock {
    public LocationEntry entry;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        TextComposables.text("Deleted \u201c" + entry.name + "\u201d", null, ColorValues.unspecified,
                ComposeRuntimeHelpersKt.packIntToLong(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
        return Unit.INSTANCE;
    }
}
