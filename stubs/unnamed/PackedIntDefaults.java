// Stand-in for the UI toolkit's default packed int pair.
package unnamed;

public final class PackedIntDefaults {
    public static final int DEFAULT = 0;

    private PackedIntDefaults() {
    }
}
