// Stands in for the media library's log helper that the vsync sampler uses: a warning under a tag.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
