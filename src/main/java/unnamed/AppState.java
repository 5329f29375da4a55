package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The state the start's root composition holds: the selected bottom-bar tab, the saved locations,
 * the current location and the settings, each kept in the app's preferences ("peakping_prefs").
 */
public final class AppState {
    public static final String[] TABS = {"Saved", "Map", "Settings"};

    public final MutableState selectedTab = StateHelpers.createMutableState(0, null);
    public final MutableState showLabels = StateHelpers.createMutableState(true, null);
    /** A List of LocationEntry. */
    public final MutableState savedLocations = StateHelpers.createMutableState(List.of(), null);
    /** The current LocationListState from LocationTracker. */
    public final MutableState location = StateHelpers.createMutableState(LocationListState.INITIAL, null);
    public final MutableState theme = StateHelpers.createMutableState(ThemeMode.SYSTEM, null);
    public final MutableState units = StateHelpers.createMutableState(UnitSystem.METRIC, null);
    public final MutableState updateInterval = StateHelpers.createMutableState(UpdateInterval.ONE_SEC, null);
    public final MutableState floatingWindow = StateHelpers.createMutableState(false, null);
    /** The AppPalette for the current theme. */
    public final MutableState palette = StateHelpers.createMutableState(new AppPalette(false), null);
    public SharedPreferences prefs;

    /** Reads what is stored; the update interval comes from LocationTracker, which keeps its own. */
    public void load(SharedPreferences prefs) {
        this.prefs = prefs;
        try {
            savedLocations.setValue(JsonUtils.fromJson(prefs.getString("saved_locations", "[]")));
        } catch (JSONException ignored) {
        }
        theme.setValue(ThemeMode.valueOf(prefs.getString("theme", ThemeMode.SYSTEM.name())));
        units.setValue(UnitSystem.valueOf(prefs.getString("units", UnitSystem.METRIC.name())));
        showLabels.setValue(prefs.getBoolean("show_labels", true));
        floatingWindow.setValue(prefs.getBoolean("floating_window", false));
        updateInterval.setValue(LocationTracker.updateIntervalState.getValue());
    }

    public void setSavedLocations(List<LocationEntry> locations) {
        savedLocations.setValue(locations);
        try {
            prefs.edit().putString("saved_locations", JsonUtils.toJson(locations)).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The saved-locations screen's callbacks: save the current fix under a name, rename, delete by name, import (merged by name). */
    public Object save(Object name) {
        LocationListState fix = (LocationListState) location.getValue();
        List<LocationEntry> list = copySaved();
        list.add(0, new LocationEntry((String) name, fix.address, fix.altitude, System.currentTimeMillis(), fix.latitude, fix.longitude));
        setSavedLocations(list);
        return Unit.INSTANCE;
    }

    public Object rename(Object entry, Object name) {
        List<LocationEntry> list = copySaved();
        LocationEntry old = (LocationEntry) entry;
        int index = list.indexOf(old);
        if (index >= 0) list.set(index, new LocationEntry((String) name, old.address, old.elevation, old.timestamp, old.latitude, old.longitude));
        setSavedLocations(list);
        return Unit.INSTANCE;
    }

    public Object delete(Object name) {
        List<LocationEntry> list = copySaved();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equals(name)) {
                list.remove(i);
                break;
            }
        }
        setSavedLocations(list);
        return Unit.INSTANCE;
    }

    public Object importLocations(Object imported) {
        List<LocationEntry> list = copySaved();
        for (Object item : (List) imported) {
            LocationEntry entry = (LocationEntry) item;
            list.removeIf(saved -> saved.name.equals(entry.name));
            list.add(entry);
        }
        setSavedLocations(list);
        return Unit.INSTANCE;
    }

    private List<LocationEntry> copySaved() {
        return new ArrayList<LocationEntry>((List) savedLocations.getValue());
    }

    /** Stores the theme and sets it with its palette; systemDark is the configuration's night mode. */
    public void applyTheme(ThemeMode mode, boolean systemDark) {
        prefs.edit().putString("theme", mode.name()).apply();
        theme.setValue(mode);
        palette.setValue(new AppPalette(mode == ThemeMode.DARK || mode == ThemeMode.SYSTEM && systemDark));
    }

    /** Stored as the enum name, which FloatingWindowService reads too. */
    public void setUnits(UnitSystem value) {
        prefs.edit().putString("units", value.name()).apply();
        units.setValue(value);
    }

    public void setShowLabels(boolean value) {
        prefs.edit().putBoolean("show_labels", value).apply();
        showLabels.setValue(value);
    }

    public void setUpdateInterval(UpdateInterval value) {
        LocationTracker.setUpdateInterval(value);
        updateInterval.setValue(value);
    }
}
