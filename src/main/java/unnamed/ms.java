package unnamed;

import kotlin.Unit;

/** The delete snackbar's text (kind 2) about the pending entry e, in the content colour. */
public final class ms implements EffectBlock {
    public final int kind;
    public Object e;

    public ms(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        TextComposables.text("Deleted \u201c" + ((LocationEntry) e).name + "\u201d", null, 16L, ComposeRuntimeHelpersKt.packIntToLong(14), null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
        return Unit.INSTANCE;
    }
}
