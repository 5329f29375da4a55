// Stand-in for the UI toolkit's font family (the text views use the default family).
package unnamed;

public class FontFamily {
}
