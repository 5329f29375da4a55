// Stand-in for the map library's marker icon: a plain coloured dot with a white rim.
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class MarkerIcon extends GradientDrawable {
    public final boolean isUser;

    public MarkerIcon(Context context, int argb, boolean isUser) {
        this.isUser = isUser;
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) ((isUser ? 18 : 24) * density);
        setShape(OVAL);
        setColor(argb);
        setStroke((int) (2 * density), 0xFFFFFFFF);
        setSize(size, size);
    }
}
