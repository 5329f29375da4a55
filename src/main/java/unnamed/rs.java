package unnamed;

import kotlin.Unit;

/** The delete snackbar's action (kind 2): "Undo" clears the pending entry in the state e, so it stays. */
public final class rs implements EffectBlock {
    public final int kind;
    public Object e;

    public rs(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ls undo = new ls(10);
        undo.e = e;
        MaterialComposables.textButton(undo, "Undo", BrandColors.accent, (Composer) composer);
        return Unit.INSTANCE;
    }
}
