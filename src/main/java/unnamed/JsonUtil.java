package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads a field of a server answer, or the given default when it is missing or of another type. */
public class JsonUtil {

    public static int getInt(JSONObject json, String key, int def) {
        return json == null ? def : json.optInt(key, def);
    }

    public static String getString(JSONObject json, String key, String def) {
        return json == null || json.isNull(key) ? def : json.optString(key, def);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }
}
