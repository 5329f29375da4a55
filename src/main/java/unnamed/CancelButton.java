package unnamed;

import kotlin.Unit;

/** The name dialog's dismiss button: "Cancel" runs onClick, in the colours. */
public final class CancelButton implements EffectBlock {
    public ActionLambda onClick;
    public ColorScheme colors;

    @Override
    public Object invoke(Object composer, Object changed) {
        MaterialComposables.textButton(onClick, "Cancel", colors.secondaryText, (Composer) composer);
        return Unit.INSTANCE;
    }
}
