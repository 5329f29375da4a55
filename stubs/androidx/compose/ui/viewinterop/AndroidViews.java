// Stand-in for the UI toolkit's AndroidView: a node showing the view that the factory makes.
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;

import unnamed.Composer;
import unnamed.ContentLambda;
import unnamed.LayoutHelpers;
import unnamed.UiModifier;
import unnamed.UiModifierCompanion;
import unnamed.ViewPolicy;

public final class AndroidViews {
    private AndroidViews() {
    }

    /** AndroidView(factory, modifier, update): the factory runs once per node with the Context; update (may be null) on each composition. */
    public static void AndroidView(ContentLambda factory, UiModifier modifier, ContentLambda update, Composer composer, int changed) {
        LayoutHelpers.layout(composer, new ViewPolicy() {
            @Override
            public View createView(Context context) {
                return (View) factory.invoke(context);
            }

            @Override
            public void updateView(View view) {
                if (update != null) update.invoke(view);
            }
        }, modifier == null ? UiModifierCompanion.INSTANCE : modifier, null);
    }
}
