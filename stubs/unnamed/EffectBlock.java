// Stand-in for a two-argument function type of the Kotlin runtime.
package unnamed;

public interface EffectBlock {
    Object invoke(Object first, Object second);
}
