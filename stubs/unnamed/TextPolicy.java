// Stand-in for the UI toolkit's text layout node: a TextView with the text and its style.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextPolicy implements ViewPolicy {
    public final String text;
    public final int color;
    public final float fontSizeSp;
    public final boolean bold;
    public final float lineHeightSp;
    public final int maxLines;

    public TextPolicy(String text, int color, float fontSizeSp, boolean bold, float lineHeightSp, int maxLines) {
        this.text = text;
        this.color = color;
        this.fontSizeSp = fontSizeSp;
        this.bold = bold;
        this.lineHeightSp = lineHeightSp;
        this.maxLines = maxLines;
    }

    @Override
    public View createView(Context context) {
        // A platform TextView stands in for the toolkit's own text layout node, which draws text
        // without a view.
        return new TextView(context);
    }

    @Override
    public void updateView(View view) {
        TextView textView = (TextView) view;
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (lineHeightSp > 0f) {
            textView.setLineHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, lineHeightSp,
                    view.getResources().getDisplayMetrics())));
        }
        textView.setMaxLines(maxLines);
    }
}
