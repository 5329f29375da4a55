// Stand-in for a no-argument function type of the Kotlin runtime under its LocationScreens name (ActionLambda).
package unnamed;

public interface uy extends ActionLambda {
}
