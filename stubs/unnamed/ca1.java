// Stand-in for the Kotlin Unit object under its LocationScreens name.
package unnamed;

public final class ca1 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private ca1() {
    }
}
