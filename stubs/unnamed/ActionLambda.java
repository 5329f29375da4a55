// Stand-in for a no-argument function type of the Kotlin runtime.
package unnamed;

public interface ActionLambda { Object run(); }
