// Stand-in for the UI toolkit's object keys of special groups (compared by identity; the name is for reading).
package unnamed;

public final class GroupObjectKey {
    public final String name;

    public GroupObjectKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
