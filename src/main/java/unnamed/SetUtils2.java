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

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqual(boolean first, boolean second) {
        return first == second;
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int hashOf(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int hashBoolean(boolean value) {
        return Boolean.hashCode(value);
    }

    /** Set equality: the other object is a Set of the same size holding every element of this one. */
    public static boolean setEquals(java.util.Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof java.util.Set)) {
            return false;
        }
        java.util.Set otherSet = (java.util.Set) other;
        try {
            return set.size() == otherSet.size() && set.containsAll(otherSet);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /** The sum of the elements' hash codes, null counting as 0. */
    public static int setHashCode(java.util.Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }

    /** Whether the context's theme says it is light (the platform isLightTheme attribute). */
    public static boolean isLightTheme(android.content.Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        return context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true) && value.data != 0;
    }
}
