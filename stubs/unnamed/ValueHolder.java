// Stand-in for a shared holder of library values (one name, several roles).
package unnamed;

public class ValueHolder {
}
