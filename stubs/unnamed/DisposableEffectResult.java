// Stand-in for the UI toolkit's disposable-effect result: what a DisposableEffect's block returns.
package unnamed;

public interface DisposableEffectResult {
    void dispose();
}
