package unnamed;

import kotlin.Unit;

/** The delete snackbar's action: "Undo" clears the pending entry in pendingState, so it stays. */
public final class UndoButton implements EffectBlock {
    public MutableState pendingState;

    @Override
    public Object invoke(Object composer, Object changed) {
        SetStateAction undo = new SetStateAction(10);
        undo.state = pendingState;
        MaterialComposables.textButton(undo, "Undo", BrandColors.accent, (Composer) composer);
        return Unit.INSTANCE;
    }
}
