package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Small helpers of the recordings plugin: logging a failure that does not fail the call, and
 * storing the Dart callback handle that RecordingEpgWorker starts the background engine with.
 */
public final class AppSupport {
    public static void logError(Throwable error) {
        Log.e("Recordings", "Recording store operation failed", error);
    }

    public static void registerBackgroundHandle(Context context, long handle) {
        context.getSharedPreferences("recording_settings", 0).edit().putLong("backgroundHandle", handle).apply();
    }
}
