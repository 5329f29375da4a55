// Stand-in for the UI toolkit's lazy-layout prefetch state: the stand-in composes every item, so nothing is prefetched.
package unnamed;

public class PrefetchState {
}
