// Stand-in for the UI toolkit's marker of nodes told when they leave the composition.
package unnamed;

public interface NodeLifecycleCallback {
}
