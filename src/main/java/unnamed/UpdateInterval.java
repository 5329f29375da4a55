package unnamed;

import java.util.List;

/** How often GPS, satellites and the barometer update; the settings slider steps through allIntervals. */
public enum UpdateInterval {
    ONE_SEC(1000L, "1s"),
    FIVE_SEC(5000L, "5s"),
    TEN_SEC(10000L, "10s"),
    THIRTY_SEC(30000L, "30s"),
    ONE_MIN(60000L, "1m");

    public static final List<UpdateInterval> allIntervals = List.of(values());

    public final long intervalMillis;
    public final String label;

    UpdateInterval(long intervalMillis, String label) {
        this.intervalMillis = intervalMillis;
        this.label = label;
    }
}
