// Stand-in for a one-argument function type of the Kotlin runtime (ContentLambda's one-letter name).
package unnamed;

public interface wy extends ContentLambda {
}
