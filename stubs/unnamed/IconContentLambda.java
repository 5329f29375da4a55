// Stand-in for the composable lambda inside MapUtils.MapControlButton's icon button: shows the given content.
package unnamed;

public final class IconContentLambda implements EffectBlock {
    public final int kind;
    public ComposableLambda content;

    public IconContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, 0);
    }
}
