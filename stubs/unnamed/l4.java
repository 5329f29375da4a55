// Stand-in for the UI toolkit's card, lazy column and sp unit under their LocationScreens name (one name, several roles).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public final class l4 {
    private l4() {
    }

    /** A text size in sp as the toolkit packs it: the unit in the high word, the float's bits in the low one. */
    public static long G(int sp) {
        return 0x100000000L | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL);
    }

    /**
     * Clickable card: a column on the container colour in the shape, content in the content
     * colour. Defaults bit 2 set means enabled = true (the false passed is a placeholder).
     */
    public static void a(uy onClick, ae0 modifier, boolean enabled, ct0 shape, pd colors, Object elevation, Object border, bi content,
            xi composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        UiModifier card = androidx.compose.foundation.a.d(androidx.compose.foundation.a.a((UiModifier) modifier,
                isEnabled ? colors.a : colors.c, shape), isEnabled, null, onClick, 0);
        LayoutHelpers.layout(composer, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0), card,
                (c, ch) -> {
                    ContentColors.provide(composer, isEnabled ? colors.b : colors.d, content);
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * Lazy column: content adds the items to an Items scope; each item is composed in a group
     * keyed by its key, in a column that scrolls vertically and fills the width.
     */
    public static void c(ae0 modifier, Object state, Object contentPadding, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, boolean userScrollEnabled, wy content, xi composer, int changed) {
        Items items = new Items();
        content.invoke(items);
        UiModifier base = modifier == null ? UiModifierCompanion.INSTANCE : (UiModifier) modifier;
        LayoutHelpers.layout(composer, LIST, base.then(androidx.compose.foundation.layout.c.a), (c, ch) -> {
            for (int i = 0; i < items.keys.size(); i++) {
                composer.startReplaceGroup(items.keys.get(i).hashCode());
                items.contents.get(i).invoke(composer, 0);
                composer.end(false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The lazy column's view: a ScrollView around the column that takes the items' views. */
    static final ViewPolicy LIST = new ViewPolicy() {
        @Override
        public View createView(Context context) {
            ScrollView scroll = new ScrollView(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return scroll;
        }

        @Override
        public void updateView(View view) {
        }

        @Override
        public ViewGroup childContainer(View view) {
            return (ViewGroup) ((ScrollView) view).getChildAt(0);
        }
    };

    /** The lazy column's item scope. */
    public static final class Items {
        public final ArrayList<Object> keys = new ArrayList<>();
        public final ArrayList<EffectBlock> contents = new ArrayList<>();

        public void item(Object key, EffectBlock content) {
            keys.add(key);
            contents.add(content);
        }
    }
}
