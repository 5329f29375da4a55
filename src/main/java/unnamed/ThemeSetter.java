package unnamed;

/** Stores and applies the chosen theme (the start Activity implements it). */
public interface ThemeSetter {
    void setTheme(ThemeMode mode);
}
