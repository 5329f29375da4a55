// Stand-in for a one-argument function type of the Kotlin runtime under its LocationScreens name (ContentLambda).
package unnamed;

public interface wy extends ContentLambda {
}
