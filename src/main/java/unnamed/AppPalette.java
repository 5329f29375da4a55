package unnamed;

/** The app palette under the name the settings screen uses (see ColorScheme); the start creates this one. */
public class AppPalette extends MapColors {
    public AppPalette(boolean dark) {
        super(dark);
    }
}
