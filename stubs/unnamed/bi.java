// Stand-in for the UI toolkit's composable lambda under its LocationScreens name (ComposableLambda).
package unnamed;

public class bi extends ComposableLambda {
    public bi(int key, EffectBlock block) {
        super(key, block);
    }
}
