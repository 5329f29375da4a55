// Stand-in for a two-argument function type of the Kotlin runtime under its LocationScreens name (EffectBlock).
package unnamed;

public interface yy extends EffectBlock {
}
