// Stand-in for the UI toolkit's observable mutable state.
package unnamed;

public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
