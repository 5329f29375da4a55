// Stand-in for UI toolkit helpers under their LocationScreens name: composable lambda, LaunchedEffect, activity-result launcher, bar paddings (ComposeFunctions).
package unnamed;

public final class d50 {
    private d50() {
    }

    public static ComposableLambda K(int key, Object block, Composer composer) {
        return new ComposableLambda(key, (EffectBlock) block);
    }

    public static void f(Composer composer, EffectBlock effect, Object key) {
        ComposeFunctions.LaunchedEffect(composer, effect, key);
    }

    public static tb0 L(n1 contract, ContentLambda onResult, Composer composer, int changed) {
        return ComposeFunctions.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }

    public static UiModifier P(UiModifier modifier) {
        return ComposeFunctions.statusBarsPadding(modifier);
    }

    public static UiModifier H(UiModifier modifier) {
        return ComposeFunctions.navigationBarsPadding(modifier);
    }
}
