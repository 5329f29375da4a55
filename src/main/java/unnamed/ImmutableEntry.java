/*
 * A fixed key-value pair that follows the `Map.Entry` rules for equality and hashing but rejects
 * `setValue`, so it can serve as an entry of a read-only map view.
 */
package unnamed;

import java.util.Map;

public class ImmutableEntry implements Map.Entry, ReadOnlyMarker {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        // Any `Map.Entry` with an equal key and value compares equal, whatever its class, so these
        // entries match entries from other map implementations.
        Map.Entry entry = other instanceof Map.Entry ? (Map.Entry) other : null;
        if (entry != null && Checks.areEqual(entry.getKey(), this.key)) {
            if (Checks.areEqual(entry.getValue(), getValue())) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object entryKey = this.key;
        // The hash is the key hash XOR the value hash, with null counting as 0, as `Map.Entry`
        // requires; for example, key hash 5 with a null value gives 5.
        int hashCode = entryKey != null ? entryKey.hashCode() : 0;
        Object value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.key + "=" + getValue();
    }
}
