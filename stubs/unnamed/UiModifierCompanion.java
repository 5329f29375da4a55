// Stand-in for the UI toolkit's Modifier companion: the empty modifier that chains start from.
package unnamed;

public interface UiModifierCompanion extends UiModifier {
    UiModifierCompanion INSTANCE = EmptyModifier.INSTANCE;
}
