// Stand-in for the UI toolkit's back handler: a callback that the host's back dispatch calls while the call stays in the composition.
package unnamed;

import java.util.ArrayList;

public final class BackHandlers {
    private BackHandlers() {
    }

    /**
     * Handles back with onBack. The leading boolean is a placeholder for the defaulted enabled =
     * true. The most recently entered handler gets back (ComposeHostView.handleBack).
     */
    public static void BackHandler(boolean enabled, ActionLambda onBack, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.EMPTY) {
            remembered = new Callback(composer.host.backCallbacks);
            composer.updateRememberedValue(remembered);
        }
        ((Callback) remembered).onBack = onBack;
    }

    static final class Callback implements RememberObserver {
        final ArrayList<ActionLambda> callbacks;
        ActionLambda onBack;
        private final ActionLambda entry = () -> onBack.run();

        Callback(ArrayList<ActionLambda> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onRemembered() {
            callbacks.add(entry);
        }

        @Override
        public void onForgotten() {
            callbacks.remove(entry);
        }
    }
}
