/*
 * Builds a JSON body with the device id and any string profile, source and channel ids, then sends
 * it as a POST with a bearer token and a capabilities header. The request, the body read and the
 * close all run on the calling thread. Only the outcome is posted to the main looper. Both success
 * and any exception end in one main-thread post: StreamStartTask on an answer, or onAllowed with
 * null on a failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The concurrency check before a player opens: asks the server to start a stream for this
 * device (POST /streams/start) and hands the answer to StreamStartTask on the main thread. When
 * the server can't be reached the player opens anyway.
 */
public final class HeartbeatTask implements Runnable {
    public final PlayerSessionHandler handler;
    public final String apiBaseUrl;
    public final String accessToken;
    public final String deviceId;
    public final Map args;
    public final PlayerResult results;
    public final Function1 onAllowed;

    public HeartbeatTask(PlayerSessionHandler handler, String apiBaseUrl, String accessToken, String deviceId, Map args,
            PlayerResult results, Function1 onAllowed) {
        this.handler = handler;
        this.apiBaseUrl = apiBaseUrl;
        this.accessToken = accessToken;
        this.deviceId = deviceId;
        this.args = args;
        this.results = results;
        this.onAllowed = onAllowed;
    }

    /**
     * Only String values go into the body, so a missing key (null) or a non-string value such as a
     * number leaves that field out.
     */
    public static void putIfString(JSONObject body, String key, Object value) throws org.json.JSONException {
        if (value instanceof String) {
            body.put(key, value);
        }
    }

    @Override
    public final void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            JSONObject body = new JSONObject().put("device_id", this.deviceId);
            putIfString(body, "profile_id", this.args.get("profileId"));
            putIfString(body, "source_id", this.args.get("sourceId"));
            putIfString(body, "channel_id", this.args.get("channelId"));
            RequestBuilder builder = new RequestBuilder();
            builder.url(StringUtils.stripTrailing(this.apiBaseUrl, '/') + "/streams/start");
            builder.header("Authorization", "Bearer " + this.accessToken);
            builder.header("X-Dorromex-Capabilities", "source-sharing-v1");
            builder.method("POST", new RequestBody(body.toString(), this.handler.jsonMediaType));
            HttpResponse response = new HttpCall(this.handler.ioDispatcher, builder.build()).execute();
            String text;
            try {
                ResponseBody responseBody = response.body;
                text = responseBody != null ? responseBody.string() : null;
            } finally {
                response.close();
            }
            // The text is read before the close, so StreamStartTask works from the string and the
            // response rather than from an open body.
            mainHandler.post(new StreamStartTask(response, text, this.results, this.onAllowed, this.handler, this.args));
        } catch (Exception e) {
            Log.w("ExoPlayerHandler", "Stream start check failed: " + e.getMessage());
            // Null for onAllowed is the fallback value; LaunchCallback takes null to mean that the
            // start URL is used.
            mainHandler.post(() -> this.onAllowed.invoke(null));
        }
    }
}
