// Stand-in for Kotlin's Lazy.
package unnamed;

public interface LazyValue {
    Object getValue();
}
