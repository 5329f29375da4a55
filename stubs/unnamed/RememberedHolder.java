// Stand-in for the UI toolkit's slot holder of a remembered observer, with the anchor of the group it follows.
package unnamed;

public final class RememberedHolder {
    public final Object listener;
    public final GroupAnchor anchor;

    public RememberedHolder(Object listener, GroupAnchor anchor) {
        this.listener = listener;
        this.anchor = anchor;
    }
}
