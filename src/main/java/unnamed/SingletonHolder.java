/*
 * Holds a shared SingletonHolder instance, created when the class is initialized.
 */
package unnamed;

public final class SingletonHolder extends BaseSingleton {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
