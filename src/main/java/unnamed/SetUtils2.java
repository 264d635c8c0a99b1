package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns stored JSON into the maps and lists that a Flutter channel reply carries. JSON null becomes
 * null, nested objects and arrays are converted too, and the key order is kept.
 */
public final class SetUtils2 {
    public static Map toMap(JSONObject json) {
        LinkedHashMap map = new LinkedHashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    /** Also stores the values under the given profile's keys ("flutter." + key + "." + profile), when one is set. */
    public static void syncPreferences(android.content.SharedPreferences prefs, android.content.SharedPreferences.Editor editor,
            String profile, Map values) {
        if (profile == null || profile.isEmpty()) {
            return;
        }
        for (Object entry : values.entrySet()) {
            editor.putString("flutter." + ((Map.Entry) entry).getKey() + "." + profile, String.valueOf(((Map.Entry) entry).getValue()));
        }
    }

    private static List toList(JSONArray array) {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.opt(i)));
        }
        return list;
    }

    private static Object toValue(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value;
    }
}
