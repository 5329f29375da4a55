// Stand-in for the UI toolkit's recompose scope as stored in a slot: released when its group leaves.
package unnamed;

public interface RecomposeScopeHolder {
    void release();
}
