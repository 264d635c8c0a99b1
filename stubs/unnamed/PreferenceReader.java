// Stand-in for the libraries' small helpers under one name (library internal): tracing checks hand
// on to androidx.tracing; getOrDefault reads a datastore preference.
package unnamed;

import androidx.tracing.Trace;

public final class PreferenceReader {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section names are limited to 127 characters. */
    public static String traceName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** The stored value of the key, or the default when it has none. */
    public static Object getOrDefault(MutablePreferences preferences, PreferenceKey key, Object defaultValue) {
        Object value = preferences.get(key);
        return value != null ? value : defaultValue;
    }
}
