package unnamed;

import kotlin.Unit;

/** The name dialog's dismiss button (kind 1): "Cancel" runs e, in the colours f. */
public final class us implements EffectBlock {
    public final int kind;
    public Object e;
    public Object f;

    public us(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        MaterialComposables.textButton((ActionLambda) e, "Cancel", ((ColorScheme) f).secondaryText, (Composer) composer);
        return Unit.INSTANCE;
    }
}
