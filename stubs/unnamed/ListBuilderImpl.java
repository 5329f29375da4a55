// Stand-in for the Kotlin runtime's list builder: a list that can be sealed read-only.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Only appending is supported in this stub; set, insert and remove fall to AbstractList and throw,
 * unlike Kotlin's ListBuilder, which allows them until sealed.
 */
public final class ListBuilderImpl extends AbstractList<Object> implements RandomAccess {
    public static final ListBuilderImpl emptyInstance = new ListBuilderImpl(0);

    static {
        emptyInstance.readOnly = true;
    }

    public Object[] array;
    public int length;
    public boolean readOnly;

    public ListBuilderImpl(int initialCapacity) {
        array = new Object[initialCapacity];
    }

    public void checkMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int index) {
        ComposeRuntimeHelpersKt.checkElementIndex(index, this);
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        if (length == array.length) array = Arrays.copyOf(array, Math.max(4, length * 2));
        array[length++] = element;
        modCount++;
        return true;
    }
}
