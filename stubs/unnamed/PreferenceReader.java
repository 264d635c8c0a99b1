// Stand-in for the libraries' small helpers under one name (library internal): tracing checks hand
// on to androidx.tracing.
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
}
