/*
 * Sends a package-restricted broadcast carrying a recording's id as jobId, plus its sourceId,
 * status, reason and title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Tells the app's own receivers that a recording reached its final status.
 */
public final class StatusBroadcaster {
    public static void broadcast(Context context, JSONObject recording) {
        // optString yields an empty string for any missing field, so every extra is always
        // present.
        Intent intent = new Intent("com.dorromex.dorromex.RECORDING_STATUS").setPackage(context.getPackageName())
                .putExtra("jobId", recording.optString("id")).putExtra("sourceId", recording.optString("sourceId"))
                .putExtra("status", recording.optString("status")).putExtra("reason", recording.optString("reason"))
                .putExtra("title", recording.optString("title"));
        context.sendBroadcast(intent);
    }
}
