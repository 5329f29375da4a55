/*
 * Exercises MapUtils' text helpers on packed ranges built by ShapeUtils.textRange. They cover
 * shifting a range after a deletion, resolving relative offsets, one-decimal formatting and
 * building an ExtractedText from an EditorState. They also cover the selection helpers
 * createSelection, updateCursorPosition and adjustSelection over a TextLayoutInfo. The info helper
 * fills SelectionInfo fields under other names: selectionStart holds the raw start, start the raw
 * end and end the previous offset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.ExtractedText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text ranges, number formatting, extracted text and the selection helpers over a text layout. */
@RunWith(RobolectricTestRunner.class)
public class MapTextTest {
    private static long range(int start, int end) {
        return ShapeUtils.textRange(start, end);
    }

    @Test
    public void rangesFollowADeletion() {
        // (2,8) less (3,5) loses two inner characters, so the end drops to 6. (6,10) cuts the tail
        // at 6. (1,10) covers everything and collapses the range to 1. (5,10) less (2,7) moves the
        // start to 2, and the three surviving characters give an end of 5. (0,2) lies wholly
        // before the range and shifts it left by 2.
        assertEquals(range(2, 6), MapUtils.updateRangeAfterDelete(range(2, 8), range(3, 5)));
        assertEquals(range(2, 6), MapUtils.updateRangeAfterDelete(range(2, 8), range(6, 10)));
        assertEquals(range(1, 1), MapUtils.updateRangeAfterDelete(range(2, 8), range(1, 10)));
        assertEquals(range(2, 5), MapUtils.updateRangeAfterDelete(range(5, 10), range(2, 7)));
        assertEquals(range(0, 6), MapUtils.updateRangeAfterDelete(range(2, 8), range(0, 2)));
        // 15 within 10..20 resolves to 15-10 = 5. With the flag set, 3 comes back as it was given.
        assertEquals(5, MapUtils.resolveRelativeOffset(15, 10, 20, false));
        assertEquals(3, MapUtils.resolveRelativeOffset(3, 10, 20, true));
    }

    @Test
    public void formatsOneDecimalAndExtractsText() {
        // 1.25 rounds up to 1.3, and infinity comes out as Java's own "-Infinity" text.
        assertEquals("1.3", MapUtils.formatOneDecimal(1.25f));
        assertEquals("-1.2", MapUtils.formatOneDecimal(-1.29f));
        assertEquals("-Infinity", MapUtils.formatOneDecimal(Float.NEGATIVE_INFINITY));
        // range(4, 1) is reversed, and the extracted selection is reported in order as 1..4. Text
        // containing a newline gets flags 0, while "abc" gets FLAG_SINGLE_LINE.
        ExtractedText multi = MapUtils.toExtractedText(new EditorState("ab\ncd", range(4, 1)));
        assertEquals("ab\ncd", multi.text.toString());
        assertEquals(1, multi.selectionStart);
        assertEquals(4, multi.selectionEnd);
        assertEquals(0, multi.flags);
        assertEquals(ExtractedText.FLAG_SINGLE_LINE, MapUtils.toExtractedText(new EditorState("abc", 0L)).flags);
    }

    private static SelectionInfo info(String text, int rawStart, int rawEnd, int previous) {
        SelectionInfo info = new SelectionInfo(2);
        info.text = new TextLayoutInfo(text);
        info.selectionStart = rawStart;
        info.start = rawEnd;
        info.end = previous;
        return info;
    }

    @Test
    public void selectionsSnapToWordsOrParagraphs() {
        LayoutConstants words = new LayoutConstants();
        // With default constants the selection snaps by word: raw 2..8 touches both "hello" and
        // "world" and grows to 0..11. A crossed selection from 8 to 2 snaps the same way with its
        // ends swapped, giving start 11 and end 0.
        TextSelection selection = MapUtils.createSelection(new SelectionSnapshot(info("hello world", 2, 8, -1), false, null), words);
        assertEquals(0, selection.start.offset);
        assertEquals(11, selection.end.offset);
        assertFalse(selection.handlesCrossed);
        TextSelection crossed = MapUtils.createSelection(new SelectionSnapshot(info("hello world", 8, 2, -1), true, null), words);
        assertTrue(crossed.handlesCrossed);
        assertEquals(11, crossed.start.offset);
        assertEquals(0, crossed.end.offset);
        LayoutConstants paragraphs = new LayoutConstants();
        paragraphs.kind = 23;
        // With kind changed, raw 1..7 spans both lines of "ab cd\nef gh" and grows to the whole
        // text, 0..11.
        TextSelection paragraph = MapUtils.createSelection(new SelectionSnapshot(info("ab cd\nef gh", 1, 7, -1), false, null), paragraphs);
        assertEquals(0, paragraph.start.offset);
        assertEquals(11, paragraph.end.offset);
        assertEquals("SelectionInfo(id=1, range=(1-0,7-0), prevOffset=-1)", info("ab cd\nef gh", 1, 7, -1).toString());
    }

    @Test
    public void draggedHandleSnapsByWordOnlyWhenExpandingFromAWordEdge() {
        SelectionInfo fromEdge = info("hello big world", 0, 8, 6);
        SelectionSnapshot endHandle = new SelectionSnapshot(fromEdge, false, null);
        // In "hello big world" the previous offset 6 is the start of "big", a word edge. Dragging
        // the end handle from there to raw 8 snaps to 9, the end of "big".
        assertEquals(9, MapUtils.updateCursorPosition(endHandle, fromEdge, new SelectionAnchor(TextDirection.Ltr, 6, 1L)).offset);
        SelectionInfo midWord = info("hello big world", 0, 8, 7);
        // From offset 7, inside "big", the raw offset 8 is kept unsnapped.
        assertEquals(8, MapUtils.updateCursorPosition(new SelectionSnapshot(midWord, false, null), midWord,
                new SelectionAnchor(TextDirection.Ltr, 7, 1L)).offset);
        SelectionAnchor previous = new SelectionAnchor(TextDirection.Ltr, 8, 1L);
        SelectionInfo still = info("hello big world", 0, 8, 8);
        // When the previous anchor already sits at the raw end 8, that same anchor object is
        // returned.
        assertSame(previous, MapUtils.updateCursorPosition(new SelectionSnapshot(still, false, null), still, previous));

        // A collapsed selection is widened by one character on the dragged handle's side.
        SelectionInfo collapsed = info("hello", 2, 2, 3);
        TextSelection empty = new TextSelection(collapsed.createRange(2), collapsed.createRange(2), false);
        // The previous offset 3 lies after the collapsed point 2, so the start stays at 2 and the
        // end moves to 3.
        TextSelection widened = MapUtils.adjustSelection(empty, new SelectionSnapshot(collapsed, false, empty));
        assertEquals(2, widened.start.offset);
        assertEquals(3, widened.end.offset);
    }
}
