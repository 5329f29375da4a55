package unnamed;

import java.util.Locale;

/** Latitude and longitude as the screens show them. */
public final class CoordinateFormat {
    private CoordinateFormat() {
    }

    /** Latitude in degrees, e.g. "52.37403° N". */
    public static String latitude(double latitude) {
        return String.format(Locale.US, "%.5f\u00b0 %s", Math.abs(latitude), latitude < 0 ? "S" : "N");
    }

    /** Longitude in degrees, e.g. "4.88969° E". */
    public static String longitude(double longitude) {
        return String.format(Locale.US, "%.5f\u00b0 %s", Math.abs(longitude), longitude < 0 ? "W" : "E");
    }
}
