// Stand-in for the UI toolkit's node constructor function type.
package unnamed;

public interface NodeFactory {
    UiNode create();
}
