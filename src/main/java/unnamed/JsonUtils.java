package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Saved locations as a JSON array of objects, for sharing, importing and the app's preferences. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(List locations) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : locations) {
            LocationEntry entry = (LocationEntry) item;
            JSONObject object = new JSONObject();
            object.put("name", entry.name);
            object.put("address", entry.address);
            object.put("elevation", entry.elevation);
            object.put("timestamp", entry.timestamp);
            object.put("latitude", entry.latitude);
            object.put("longitude", entry.longitude);
            array.put(object);
        }
        return array.toString(2);
    }

    /** Throws JSONException for text that is not such an array or an entry without a name. */
    public static List<LocationEntry> fromJson(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<LocationEntry> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            entries.add(new LocationEntry(object.getString("name"), object.optString("address", ""),
                    object.optDouble("elevation", 0.0), object.optLong("timestamp", 0L),
                    object.optDouble("latitude", 0.0), object.optDouble("longitude", 0.0)));
        }
        return entries;
    }
}
