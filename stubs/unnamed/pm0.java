// Stand-in for the UI toolkit's composition-local map under its LocationScreens name (LocalMap implements it).
package unnamed;

public interface pm0 {
}
