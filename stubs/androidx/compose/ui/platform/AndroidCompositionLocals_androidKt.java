// Stand-in for the UI toolkit's Android composition locals: LocalContext is the local Context.
package androidx.compose.ui.platform;

import unnamed.CompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    public static final CompositionLocal LocalContext = new CompositionLocal(null);

    private AndroidCompositionLocals_androidKt() {
    }
}
