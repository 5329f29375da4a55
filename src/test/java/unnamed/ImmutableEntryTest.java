/*
 * Checks that ImmutableEntry keeps the Map.Entry contract: it equals any entry with equal key and
 * value, its hash is the XOR of the key and value hashes with null counting as 0, and setValue
 * throws UnsupportedOperationException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.AbstractMap;

import org.junit.Test;

public class ImmutableEntryTest {
    @Test
    public void equalsAnyEntryWithSameKeyAndValueAndRefusesChange() {
        ImmutableEntry entry = new ImmutableEntry("a", 1);
        assertEquals(new AbstractMap.SimpleEntry<>("a", 1), entry);
        assertEquals(false, entry.equals(new AbstractMap.SimpleEntry<>("a", 2)));
        assertEquals("a".hashCode() ^ Integer.valueOf(1).hashCode(), entry.hashCode());
        assertEquals(0, new ImmutableEntry(null, null).hashCode());
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(2));
    }
}
