// Stand-in for the UI toolkit's Modifier under its LocationScreens name (UiModifier extends it).
package unnamed;

public interface ae0 {
}
