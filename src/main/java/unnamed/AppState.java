package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import nl.marcel.peakping.FloatingWindowService;

/**
 * The state the start's root composition holds: the selected bottom-bar tab and the settings.
 */
public final class AppState {
    public static final String[] TABS = {"Saved", "Map", "Settings"};

    public final MutableState selectedTab = StateHelpers.createMutableState(0, null);
    public final MutableState showLabels = StateHelpers.createMutableState(true, null);
    public final MutableState theme = StateHelpers.createMutableState(ThemeMode.SYSTEM, null);
    public final MutableState units = StateHelpers.createMutableState(UnitSystem.METRIC, null);
    public final MutableState interval = StateHelpers.createMutableState(UpdateInterval.ONE_SEC, null);
    public final MutableState floatingWindow = StateHelpers.createMutableState(false, null);

    public SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("peakping_prefs", 0);
    }

    /** Reads the stored settings (LocationTracker.init has read the interval). */
    public void load(Context context) {
        SharedPreferences prefs = prefs(context);
        theme.setValue(ThemeMode.valueOf(prefs.getString("theme", ThemeMode.SYSTEM.name())));
        units.setValue(UnitSystem.valueOf(prefs.getString("units", UnitSystem.METRIC.name())));
        showLabels.setValue(prefs.getBoolean("show_labels", true));
        interval.setValue(LocationTracker.updateInterval.getValue());
        floatingWindow.setValue(FloatingWindowService.isRunning);
    }
}
