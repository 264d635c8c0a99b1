package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Sends one progress save off the main thread. A 401 refreshes the access token and sends the
 * save once more; any other failure leaves it to the delayed retry of scheduleSave.
 */
public final class SaveTask implements Runnable {
    public final ProgressSaver saver;
    public final JSONObject body;
    public final String sessionId;
    public final int progressSeconds;
    public final boolean force;

    public SaveTask(ProgressSaver saver, JSONObject body, String sessionId, int progressSeconds, boolean force) {
        this.saver = saver;
        this.body = body;
        this.sessionId = sessionId;
        this.progressSeconds = progressSeconds;
        this.force = force;
    }

    @Override
    public final void run() {
        ProgressSaver saver = this.saver;
        // Without a playback session there is no history entry to write to.
        if (this.sessionId == null) {
            return;
        }
        int code;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url(saver.baseUrl + "/profiles/" + saver.profileId + "/history/" + this.sessionId);
            builder.header("Authorization", "Bearer " + saver.accessToken);
            builder.method("POST", new RequestBody(this.body.toString(), saver.jsonMediaType));
            HttpResponse response = new HttpCall(saver.httpClient, builder.build()).execute();
            code = response.code;
            response.close();
        } catch (Exception e) {
            Log.w("ProgressSaver", "Progress save error: " + e.getMessage());
            saver.scheduleSave(this.force);
            return;
        }
        if (code == 401) {
            if (saver.refreshAccessToken()) {
                saver.postProgress(this.sessionId, this.body);
            }
        } else if (code < 200 || code >= 300) {
            Log.w("ProgressSaver", "Progress save failed: " + code + " at " + this.progressSeconds + "s");
            saver.scheduleSave(this.force);
        }
    }
}
