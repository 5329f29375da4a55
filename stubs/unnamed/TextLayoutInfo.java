// Stand-in for the UI toolkit's text layout result: lines end at line breaks, words come from BreakIterator.
package unnamed;

import java.text.Bidi;
import java.text.BreakIterator;

public class TextLayoutInfo implements OffsetMap {
    public final TextLayoutInput layoutInput;

    public TextLayoutInfo(String text) {
        layoutInput = new TextLayoutInput(new AnnotatedText(text));
    }

    public int getLineForOffset(int offset) {
        String text = layoutInput.text.text;
        int line = 0;
        for (int i = 0; i < Math.min(offset, text.length()); i++) {
            line += text.charAt(i) == '\n' ? 1 : 0;
        }
        return line;
    }

    /** The word segment holding offset (the last one at the text end): start << 32 | end. */
    public long getWordBoundary(int offset) {
        String text = layoutInput.text.text;
        if (text.isEmpty()) {
            return 0L;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int at = Math.min(Math.max(offset, 0), text.length() - 1);
        int start = words.isBoundary(at) ? at : words.preceding(at);
        return ShapeUtils.textRange(start, words.following(at));
    }

    @Override
    public TextDirection getBidiRunDirection(int offset) {
        String text = layoutInput.text.text;
        if (text.isEmpty()) {
            return TextDirection.Ltr;
        }
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return bidi.getLevelAt(Math.min(offset, text.length() - 1)) % 2 == 0 ? TextDirection.Ltr : TextDirection.Rtl;
    }
}
