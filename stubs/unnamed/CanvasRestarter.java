// Stand-in for the restart block of MapUtils.DrawCanvas: runs it again with the stored arguments.
package unnamed;

public final class CanvasRestarter implements EffectBlock {
    public final UiModifier modifier;
    public final ContentLambda onDraw;
    public final int changed;

    public CanvasRestarter(UiModifier modifier, ContentLambda onDraw, int changed) {
        this.modifier = modifier;
        this.onDraw = onDraw;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MapUtils.DrawCanvas(ComposeUtils.updateChangedFlags(changed | 1), (Composer) composer, onDraw, modifier);
        return kotlin.Unit.INSTANCE;
    }
}
