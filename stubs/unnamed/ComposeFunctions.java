// Stand-in for UI toolkit helpers.
package unnamed;

import java.util.concurrent.CancellationException;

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

    /**
     * Launches block (a suspend lambda) on the main Looper after the composition in which the call
     * enters; when key changes the running one is cancelled and a new one launched, and it is
     * cancelled when the call leaves the composition.
     */
    public static void LaunchedEffect(Composer composer, EffectBlock block, Object key) {
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == ComposerCompanion.EMPTY) {
            composer.updateRememberedValue(new RememberObserver() {
                private ActiveJob job;

                @Override
                public void onRemembered() {
                    job = KotlinHelpers.launch(ComposeRuntimeHelpersKt.wrapWithJob(DefaultDelays.INSTANCE), null, block, 1);
                }

                @Override
                public void onForgotten() {
                    if (job != null) job.cancel(new CancellationException("The effect left the composition"));
                }
            });
        }
    }

    /**
     * An activity-result launcher kept for this call: launch starts the contract's Intent for a
     * result, which the host's Activity routes back (ComposeHostView.dispatchActivityResult) to the
     * latest onResult with the contract's output.
     */
    public static ActivityResultLauncher rememberLauncherForActivityResult(ActivityResultContract contract, ContentLambda onResult,
            Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.EMPTY) {
            remembered = new ActivityResultLauncher(composer.host, composer.host.nextRequestCode++);
            composer.updateRememberedValue(remembered);
        }
        ActivityResultLauncher launcher = (ActivityResultLauncher) remembered;
        launcher.contract = contract;
        launcher.onResult = onResult;
        return launcher;
    }

    /** Runs effect after each composition. */
    public static void SideEffect(ActionLambda effect, Composer composer) {
        composer.runAfterComposition(effect::run);
    }

    /** Runs the content; the stand-in keeps no saved state across removal. */
    public static void SaveableStateProvider(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, changed);
    }
}
