// Stand-in for a one-argument function type of the Kotlin runtime.
package unnamed;

public interface ContentLambda {
    Object invoke(Object argument);
}
