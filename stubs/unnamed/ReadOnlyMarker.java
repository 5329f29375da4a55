// Stand-in for the Kotlin runtime's marker of read-only collection types.
package unnamed;

public interface ReadOnlyMarker {
}
