// Stand-in for the UI toolkit's lifecycle-owner composition local.
package unnamed;

public final class LifecycleLocals {
    public static final CompositionLocal localOwner = new CompositionLocal(null);

    private LifecycleLocals() {
    }
}
