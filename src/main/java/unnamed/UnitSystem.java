/*
 * Two measurement systems; Components.render takes one as its style.
 */
package unnamed;

public enum UnitSystem {
    METRIC,
    IMPERIAL
}
