// Stand-in for UI toolkit helpers.
package unnamed;

public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    public static ComposableLambda composableLambda(int key, EffectBlock block, Composer composer) {
        return new ComposableLambda(key, block);
    }

    public static UiModifier statusBarsPadding(UiModifier modifier) {
        return modifier.then(new ModifierElement.BarsPadding(true));
    }

    public static UiModifier navigationBarsPadding(UiModifier modifier) {
        return modifier.then(new ModifierElement.BarsPadding(false));
    }

    /**
     * Runs effect after the composition in which it enters, and again whenever key changes; the
     * result it returned is disposed when the key changes or the call leaves the composition.
     */
    public static void DisposableEffect(Object key, ContentLambda effect, Composer composer) {
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == ComposerCompanion.EMPTY) {
            composer.updateRememberedValue(new RememberObserver() {
                private Object result;

                @Override
                public void onRemembered() {
                    result = effect.invoke(null);
                }

                @Override
                public void onForgotten() {
                    if (result instanceof DisposableEffectResult) ((DisposableEffectResult) result).dispose();
                }
            });
        }
    }

    /** Runs effect after each composition. */
    public static void SideEffect(ActionLambda effect, Composer composer) {
        composer.runAfterComposition(effect::run);
    }
}
