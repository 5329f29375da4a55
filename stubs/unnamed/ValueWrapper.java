// Stand-in for the UI toolkit's snapshot wrapper around a value.
package unnamed;

public class ValueWrapper {
    public Object inner;
}
