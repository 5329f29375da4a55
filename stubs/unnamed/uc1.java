// Stand-in for the UI toolkit's "empty slot" sentinel type (the LocationScreens name; EmptyMarker is the same object).
package unnamed;

public class uc1 {
}
