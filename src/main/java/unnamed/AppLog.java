package unnamed;

import android.util.Log;

/**
 * The player's log: levels "debug", "info", "warning", "error"; debug lines only in debuggable
 * builds (PlayerLogStorage.debuggable). Each line also goes into the persisted player log.
 */
public final class AppLog {
    /** Read by the player under this name; the flag that is set is PlayerLogStorage.debuggable. */
    public static volatile boolean enabled;

    public static void log(String level, String tag, String message) {
        PlayerLogStorage.add(level, tag, message);
        switch (level) {
            case "debug":
                if (PlayerLogStorage.debuggable) {
                    Log.d(tag, message);
                }
                return;
            case "warning":
                Log.w(tag, message);
                return;
            case "error":
                Log.e(tag, message);
                return;
            default:
                Log.i(tag, message);
        }
    }

    public static void record(String tag, String message) {
        log("error", tag, message);
    }
}
