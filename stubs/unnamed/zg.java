// Stand-in for the UI toolkit's column measure policy under its LocationScreens name (ColumnPolicy implements it).
package unnamed;

public interface zg {
}
