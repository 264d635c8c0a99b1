// Stands in for the media library's log helper that the cue builder uses: a warning of a message and
// the value it is about, under a tag.
package unnamed;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
