// Stand-in for the UI toolkit's Text under its LocationScreens name (TextComposables).
package unnamed;

public final class t61 {
    private t61() {
    }

    public static void b(String text, UiModifier modifier, long color, long fontSize, ny fontWeight, kz fontFamily, long letterSpacing,
            Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextComposables.text(text, (UiModifier) modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
