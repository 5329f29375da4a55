// Stand-in for the UI toolkit's owner view: the view that hosts a composition.
package unnamed;

public interface ViewTreeOwner {
}
