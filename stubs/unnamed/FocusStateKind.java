// Stand-in for the UI toolkit's focus state.
package unnamed;

public enum FocusStateKind {
    Active, ActiveParent, Captured, Inactive
}
