// Stand-in for the UI toolkit's node property setter function type.
package unnamed;

public interface NodeSetter {
    void set(UiNode node, Object value);
}
