/*
 * Re-invokes Components.render with the captured fields. The first invoke argument is used as the
 * Composer, and the low bit of the saved flags is set first.
 */
package unnamed;

import kotlin.Unit;

public final class StatefulComposableInvoker implements EffectBlock {
    public String tag;
    public Enum style;
    public Object value;
    public ContentLambda onClick;
    public UiModifier modifier;
    public int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Components.render(tag, style, value, onClick, modifier, (Composer) obj, ComposeUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
