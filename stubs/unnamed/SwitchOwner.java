// Stand-in for the UI toolkit element that creates a SwitchListener node.
package unnamed;

public class SwitchOwner {
}
