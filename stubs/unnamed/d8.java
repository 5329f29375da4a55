// Stand-in for the UI toolkit's node property setter function type under its LocationScreens name (NodeSetter).
package unnamed;

public interface d8 extends NodeSetter {
}
