// Stand-in for the UI toolkit's open-addressing object set: the caller stores the element at the index it gets.
package unnamed;

public final class HashObjectSet {
    public Object[] elements = new Object[8];
    public int size;

    /** The slot that holds an equal element, or the free slot (counted as used) where it goes. */
    public int findInsertIndex(Object element) {
        if ((size + 1) * 4 > elements.length * 3) {
            Object[] old = elements;
            elements = new Object[old.length * 2];
            for (Object kept : old) {
                if (kept != null) elements[probe(kept)] = kept;
            }
        }
        int index = probe(element);
        if (elements[index] == null) size++;
        return index;
    }

    private int probe(Object element) {
        int mask = elements.length - 1;
        int index = (element.hashCode() * 0x9E3779B9) >>> 7 & mask;
        while (elements[index] != null && !elements[index].equals(element)) {
            index = (index + 1) & mask;
        }
        return index;
    }
}
