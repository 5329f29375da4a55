// Stand-in for the UI toolkit's font family references under their LocationScreens name: b is the app's text font.
package unnamed;

public final class c41 {
    public static final kz b = new kz();

    private c41() {
    }
}
