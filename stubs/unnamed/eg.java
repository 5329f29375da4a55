// Stand-in for the UI toolkit's state factory and rectangle shape under their LocationScreens name, with the app's coordinate formatters.
package unnamed;

import java.util.Locale;

public final class eg {
    public static final UiShape e = CoreUtils.RECTANGLE_SHAPE;

    private eg() {
    }

    public static uf0 S(Object value, StructuralEqualityPolicy policy) {
        return StateHelpers.createMutableState(value, policy);
    }

    /** Latitude in degrees, e.g. "52.37403° N". */
    public static String z(double latitude) {
        return String.format(Locale.US, "%.5f\u00b0 %s", Math.abs(latitude), latitude < 0 ? "S" : "N");
    }

    /** Longitude in degrees, e.g. "4.88969° E". */
    public static String A(double longitude) {
        return String.format(Locale.US, "%.5f\u00b0 %s", Math.abs(longitude), longitude < 0 ? "W" : "E");
    }
}
