// Stand-in for the UI toolkit's focus-target modifier node.
package unnamed;

public class FocusTargetNode extends LayoutNodeBase {
    public FocusStateKind focusState = FocusStateKind.Inactive;

    public FocusStateKind getFocusState() {
        return focusState;
    }

    /** Each focus-properties node before this target in its chain may edit the properties. */
    public SwitchState getFocusProperties() {
        SwitchState properties = new SwitchState();
        for (LayoutNodeBase n = node.parent; n != null && !(n instanceof FocusTargetNode); n = n.parent) {
            if (n instanceof StateObserver) {
                ((StateObserver) n).onStateChange(properties);
            }
        }
        return properties;
    }
}
