// Stand-in for the UI toolkit's alert dialog, horizontal divider and text range under their LocationScreens name (one name, several roles).
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ke1 {
    private ke1() {
    }

    /** A text range (start, end) packed into one long. */
    public static long h(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static void d(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        DividerComposables.divider((UiModifier) modifier, thickness, color, composer, changed, defaults);
    }

    /**
     * Alert dialog in a window of its own while this call stays in the composition: the title,
     * then the text, then the dismiss and confirm buttons at the end, on the container colour.
     * Back or a tap outside calls onDismissRequest.
     */
    public static void a(ActionLambda onDismissRequest, ComposableLambda confirmButton, UiModifier modifier, ComposableLambda dismissButton, ComposableLambda title, ComposableLambda text, Object shape,
            long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer,
            int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.EMPTY) {
            remembered = new DialogWindow((Activity) composer.consume(AndroidCompositionLocals_androidKt.b));
            composer.updateRememberedValue(remembered);
        }
        DialogWindow window = (DialogWindow) remembered;
        window.onDismissRequest = onDismissRequest;
        window.slots = new ComposableLambda[] {title, text, dismissButton, confirmButton};
        window.containerColor = containerColor;
        window.contentColor = titleContentColor;
        if (window.host != null) {
            window.host.scheduler.invalidate();
        }
    }

    static final class DialogWindow implements RememberObserver {
        final Activity activity;
        ActionLambda onDismissRequest;
        ComposableLambda[] slots;
        long containerColor;
        long contentColor;
        Dialog dialog;
        ComposeHostView host;

        DialogWindow(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onRemembered() {
            dialog = new Dialog(activity);
            dialog.setOnCancelListener(d -> onDismissRequest.run());
            host = new ComposeHostView(activity, this::content);
            dialog.setContentView(host);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        }

        @Override
        public void onForgotten() {
            host.dispose();
            dialog.dismiss();
        }

        private Object content(Object composer, Object changed) {
            Composer c = (Composer) composer;
            UiModifier card = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.a.a(
                    androidx.compose.foundation.layout.c.a, containerColor, dt0.a(28f)), 24f);
            LayoutHelpers.layout(c, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, c, 0), card, (c1, ch1) -> {
                ContentColors.provide(c, contentColor, slots[0]);
                LayoutHelpers.layout(c, FixedPolicy.EMPTY, androidx.compose.foundation.layout.c.c(UiModifierCompanion.INSTANCE, 16f), null);
                ContentColors.provide(c, contentColor, slots[1]);
                LayoutHelpers.layout(c, RowLayouts.rowMeasurePolicy(new Arrangement(Arrangement.END, 8f), LayoutConstants.CENTER_VERTICALLY, c, 0),
                        androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.a, 0f, 24f, 0f, 0f, 13), (c2, ch2) -> {
                            slots[2].invoke(c, 0);
                            slots[3].invoke(c, 0);
                            return kotlin.Unit.INSTANCE;
                        });
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        }
    }
}
