package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The state the start's root composition holds: the selected bottom-bar tab and the bottom-bar
 * labels setting.
 */
public final class AppState {
    public static final String[] TABS = {"Saved", "Map", "Settings"};

    public final MutableState selectedTab = StateHelpers.createMutableState(0, null);
    public final MutableState showLabels = StateHelpers.createMutableState(true, null);
    public final MutableState units = StateHelpers.createMutableState(UnitSystem.METRIC, null);
    public final ColorScheme palette = new AppPalette(false);
    /** The current fix (LocationTracker's state) and the saved places, kept as JSON under "saved_locations". */
    public final MutableState location = StateHelpers.createMutableState(LocationListState.INITIAL, null);
    public final MutableState savedLocations = StateHelpers.createMutableState(new ArrayList<LocationEntry>(), null);
    public SharedPreferences prefs;

    public void loadSaved(SharedPreferences prefs) {
        this.prefs = prefs;
        try {
            savedLocations.setValue(JsonUtils.fromJson(prefs.getString("saved_locations", "[]")));
        } catch (JSONException unreadable) {
            savedLocations.setValue(new ArrayList<LocationEntry>());
        }
    }

    /** The saved-locations screen's callbacks: save the current fix under a name, rename, delete by name, import (merged by name). */
    public Object save(Object name) {
        LocationListState fix = (LocationListState) location.getValue();
        List<LocationEntry> list = copySaved();
        list.add(0, new LocationEntry((String) name, fix.address, fix.altitude, System.currentTimeMillis(), fix.latitude, fix.longitude));
        return store(list);
    }

    public Object rename(Object entry, Object name) {
        List<LocationEntry> list = copySaved();
        LocationEntry old = (LocationEntry) entry;
        int index = list.indexOf(old);
        if (index >= 0) list.set(index, new LocationEntry((String) name, old.address, old.elevation, old.timestamp, old.latitude, old.longitude));
        return store(list);
    }

    public Object delete(Object name) {
        List<LocationEntry> list = copySaved();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equals(name)) {
                list.remove(i);
                break;
            }
        }
        return store(list);
    }

    public Object importLocations(Object imported) {
        List<LocationEntry> list = copySaved();
        for (Object item : (List) imported) {
            LocationEntry entry = (LocationEntry) item;
            list.removeIf(saved -> saved.name.equals(entry.name));
            list.add(entry);
        }
        return store(list);
    }

    private List<LocationEntry> copySaved() {
        return new ArrayList<LocationEntry>((List) savedLocations.getValue());
    }

    private Object store(List<LocationEntry> list) {
        savedLocations.setValue(list);
        try {
            if (prefs != null) prefs.edit().putString("saved_locations", JsonUtils.toJson(list)).apply();
        } catch (JSONException unwritable) {
            DebugLog.report();
        }
        return Unit.INSTANCE;
    }
}
