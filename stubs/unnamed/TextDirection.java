// Stand-in for the UI toolkit's resolved text direction.
package unnamed;

public enum TextDirection {
    Ltr, Rtl
}
