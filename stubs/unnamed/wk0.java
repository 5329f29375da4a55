// Stand-in for the UI toolkit's card defaults object.
package unnamed;

public final class wk0 {
}
