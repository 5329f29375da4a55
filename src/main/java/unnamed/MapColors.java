package unnamed;

/** The app palette under the name MapUtils uses (see ColorScheme). */
public class MapColors extends ColorScheme {
    public MapColors(boolean dark) {
        super(dark);
    }
}
