// Stand-in for the UI toolkit's composable lambda: runs its block in a restart group of its own key.
package unnamed;

public class ComposableLambda implements EffectBlock {
    public final int key;
    public final EffectBlock block;

    public ComposableLambda(int key, EffectBlock block) {
        this.key = key;
        this.block = block;
    }

    /** Invoked as (composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = block.invoke(c, changed);
        c.endRestartGroup().block = this;
        return result;
    }
}
