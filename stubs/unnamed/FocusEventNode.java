// Stand-in for the UI toolkit's focus-event modifier node.
package unnamed;

public interface FocusEventNode {
    void onFocusEvent(FocusStateKind state);
}
