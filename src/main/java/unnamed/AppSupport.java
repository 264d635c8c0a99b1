package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dorromex.dorromex.recording.RecordingEpgWorker;

import java.util.concurrent.TimeUnit;

/**
 * Small helpers of the recordings plugin: logging a failure that does not fail the call, and
 * storing the Dart callback handle that RecordingEpgWorker starts the background engine with, then
 * enqueuing that worker as unique periodic work (WorkManager's minimum interval; a new
 * registration replaces the earlier one).
 */
public final class AppSupport {
    public static void logError(Throwable error) {
        Log.e("Recordings", "Recording store operation failed", error);
    }

    public static void registerBackgroundHandle(Context context, long handle) {
        context.getSharedPreferences("recording_settings", 0).edit().putLong("backgroundHandle", handle).apply();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(RecordingEpgWorker.class.getName(), ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                new PeriodicWorkRequest.Builder(RecordingEpgWorker.class, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build());
    }
}
