/*
 * The three theme choices the settings screen offers and MainActivity.setTheme receives.
 */
package unnamed;

public enum ThemeMode {
    SYSTEM,
    DARK,
    LIGHT
}
