// Stand-in for the coroutine library's state-flow factory and its marker for a null value.
package unnamed;

public final class StateSources {
    /** Stored in place of null. */
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private StateSources() {
    }

    public static MutableStateSource create(Object initial) {
        return new MutableStateSource(initial);
    }
}
