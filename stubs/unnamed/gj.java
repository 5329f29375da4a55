// Stand-in for the UI toolkit's node constructor function type under its LocationScreens name (NodeFactory).
package unnamed;

public interface gj extends NodeFactory {
}
