// Stand-in for the UI toolkit's fixed measure policies: EMPTY for a leaf sized by its modifiers, CONTENT for a plain container.
package unnamed;

public final class FixedPolicy {
    public static final FixedPolicy EMPTY = new FixedPolicy();
    public static final FixedPolicy CONTENT = new FixedPolicy();
}
