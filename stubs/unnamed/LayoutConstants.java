// Stand-in for the UI toolkit's shared constants and selection adjustments (one name, several roles).
package unnamed;

public class LayoutConstants {
}
