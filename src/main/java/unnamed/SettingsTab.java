/*
 * Shows the settings screen with values read from AppState and routes each change back. Theme and
 * floating window go through the MainActivity; units, labels and interval go through AppState
 * setters. Back returns to the first tab by setting selectedTab to 0.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

import nl.marcel.peakping.MainActivity;

/** The start's Settings tab: the settings screen on the app state, each change through the start. */
public final class SettingsTab {
    private SettingsTab() {
    }

    public static void show(AppState state, Activity activity, Composer composer) {
        // The activity passed in must be a MainActivity, or this cast throws ClassCastException.
        MainActivity start = (MainActivity) activity;
        ComposeRuntimeHelpersKt.settingsScreen((ThemeMode) state.theme.getValue(), mode -> {
            start.setTheme((ThemeMode) mode);
            return Unit.INSTANCE;
        }, (UnitSystem) state.units.getValue(), units -> {
            state.setUnits((UnitSystem) units);
            return Unit.INSTANCE;
        }, (Boolean) state.showLabels.getValue(), show -> {
            state.setShowLabels((Boolean) show);
            return Unit.INSTANCE;
        }, (UpdateInterval) state.updateInterval.getValue(), interval -> {
            state.setUpdateInterval((UpdateInterval) interval);
            return Unit.INSTANCE;
        }, LocationTracker.pressureSensor != null, (Boolean) state.floatingWindow.getValue(), on -> {
            start.setFloatingWindow((Boolean) on);
            return Unit.INSTANCE;
        }, (AppPalette) state.palette.getValue(), () -> {
            state.selectedTab.setValue(0);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
