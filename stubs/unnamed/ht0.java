// Stand-in for the UI toolkit's measure policy under its LocationScreens name (MeasurePolicy extends it).
package unnamed;

public interface ht0 {
}
