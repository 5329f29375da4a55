// Stand-in for the UI toolkit's box measure policy under its LocationScreens name (LayoutPolicy implements it).
package unnamed;

public interface od0 {
}
