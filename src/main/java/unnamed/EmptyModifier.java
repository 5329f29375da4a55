/*
 * A neutral modifier with no elements: `then` returns the other modifier, `foldIn` returns the
 * initial value unchanged, and `all` is true because nothing can fail the test.
 */
package unnamed;

public final class EmptyModifier implements UiModifierCompanion {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final boolean all(ContentLambda contentLambda) {
        return true;
    }

    @Override
    public final Object foldIn(Object initial, EffectBlock effectBlock) {
        return initial;
    }

    @Override
    public final UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
