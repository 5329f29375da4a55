// Stand-in for the restart block of MapUtils.LayoutWithContent: runs it again with the stored arguments.
package unnamed;

public final class LayoutRestarter implements EffectBlock {
    public final UiModifier modifier;
    public final ComposableLambda content;
    public final int changed;

    public LayoutRestarter(UiModifier modifier, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MapUtils.LayoutWithContent(modifier, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
