// Stands in for the media library's log helper.
package unnamed;

import android.util.Log;

public final class PlayerLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
