// Stand-in for the UI toolkit's compound-key-hash setter under its LocationScreens name (ComposeSupport).
package unnamed;

public final class p8 {
    private p8() {
    }

    public static void k(int remembered, Composer composer, int value, d8 setter) {
        ComposeSupport.applyCompoundKeyHash(remembered, composer, value, setter);
    }
}
