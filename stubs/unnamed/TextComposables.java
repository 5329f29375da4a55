// Stand-in for the UI toolkit's Text composable.
package unnamed;

public final class TextComposables {
    private TextComposables() {
    }

    /**
     * Text. Sizes are packed sp (0 = unspecified, 14 sp); colour 16 = unspecified (the local
     * content colour, black where none is provided). A set bit of defaults means the parameter was
     * not given: bit 1 modifier, 5 fontWeight, 10 lineHeight, 13 maxLines (bit 4 is a fontStyle that
     * this form does not take).
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1,
            int defaults) {
        UiModifier textModifier = modifier == null || (defaults & 2) != 0 ? UiModifierCompanion.INSTANCE : modifier;
        boolean bold = (defaults & 0x20) == 0 && fontWeight instanceof FontWeight && ((FontWeight) fontWeight).weight >= 600;
        float lineHeightSp = (defaults & 0x400) != 0 || lineHeight == 0L ? 0f : Float.intBitsToFloat((int) lineHeight);
        int lines = (defaults & 0x2000) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        float sizeSp = fontSize == 0L ? 14f : Float.intBitsToFloat((int) fontSize);
        long textColor = color == ColorValues.unspecified ? ContentColors.current(composer) : color;
        int argb = textColor == ColorValues.unspecified ? 0xFF000000 : ColorUtils.toArgb(textColor);
        LayoutHelpers.layout(composer, new TextPolicy(text, argb, sizeSp, bold, lineHeightSp, lines), textModifier, null);
    }
}
