// Stand-in for the restart block of MapUtils.MapControlButton: runs it again with the stored arguments.
package unnamed;

public final class MapButtonRestarter implements EffectBlock {
    public ActionLambda onClick;
    public MapColors colors;
    public ComposableLambda content;
    public int changed;

    @Override
    public Object invoke(Object composer, Object force) {
        MapUtils.MapControlButton(onClick, colors, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
