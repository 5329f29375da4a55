/*
 * Checks the SequenceUtils helpers over Kotlin's Sequence, which Java reads through iterator();
 * toList drains one iterator into a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

import org.junit.Test;

public class SequencesTest {
    private static List<Object> toList(Sequence sequence) {
        List<Object> items = new ArrayList<>();
        for (Iterator it = sequence.iterator(); it.hasNext(); ) items.add(it.next());
        return items;
    }

    @Test
    public void generateSequenceStopsAtNullAndMapNotNullSkipsNulls() {
        // Seed 1; each step adds one until n reaches 4, and then null ends the sequence.
        Sequence upToFour = SequenceUtils.generateSequence(1, n -> (int) n < 4 ? (int) n + 1 : null);
        assertEquals(List.of(1, 2, 3, 4), toList(upToFour));
        // A second pass yields the same items, so each iterator starts again from the seed.
        assertEquals(List.of(1, 2, 3, 4), toList(upToFour));
        // A null seed gives an empty sequence.
        assertEquals(List.of(), toList(SequenceUtils.generateSequence(null, n -> n)));

        // Odd numbers map to null and are skipped; only "even 2" and "even 4" remain.
        Sequence evens = SequenceUtils.mapNotNull(upToFour, n -> (int) n % 2 == 0 ? "even " + n : null);
        assertEquals(List.of("even 2", "even 4"), toList(evens));
        assertEquals("even 2", SequenceUtils.firstOrNull(evens));
        assertNull(SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(upToFour, n -> null)));
    }

    @Test
    public void exhaustedNotNullIteratorThrows() {
        // A one-item sequence: after its single value, hasNext is false and next throws
        // NoSuchElementException.
        Iterator it = SequenceUtils.mapNotNull(SequenceUtils.generateSequence(1, n -> null), n -> n).iterator();
        assertEquals(1, it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }
}
