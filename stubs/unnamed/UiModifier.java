// Stand-in for the UI toolkit's Modifier: an ordered chain of elements.
package unnamed;

public interface UiModifier {
    boolean all(ContentLambda predicate);

    Object foldIn(Object initial, EffectBlock operation);

    UiModifier then(UiModifier other);
}
