// Stand-in for the UI toolkit's semantics property key.
package unnamed;

public final class SemanticsKey {
    public final String name;
    public final boolean isImportantForAccessibility;

    /**
     * Takes no merge policy, unlike the toolkit's key, which has one.
     */
    public SemanticsKey(String name, boolean isImportantForAccessibility) {
        this.name = name;
        this.isImportantForAccessibility = isImportantForAccessibility;
    }

    @Override
    public String toString() {
        return "SemanticsKey: " + name;
    }
}
