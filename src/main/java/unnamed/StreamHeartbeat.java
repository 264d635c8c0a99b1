/*
 * Runs authenticated HTTP calls against a stream service. sendHeartbeat posts the device id and,
 * on some 403 answers, posts a follow-up task to the main thread. refreshToken swaps in a new
 * access token, which later heartbeat and subscription requests then use. fetchSubscription
 * returns the raw status and body. startHeartbeat schedules the heartbeat task on a main-looper
 * handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class StreamHeartbeat {
    private static final String TAG = "StreamHeartbeat";

    public final String baseUrl;
    /**
     * The field is volatile because refreshToken() may replace the token while other callers read
     * it for their Authorization header.
     */
    public volatile String accessToken;
    /**
     * May be null, in which case refreshToken() returns false without making a request.
     */
    public final String refreshToken;
    public final String deviceId;
    public final NoArgFunction callback;
    public final StreamOptions options;

    public final Handler handler;
    public final HttpClient httpClient;
    public final MediaTypeRef jsonMediaType;

    public final MultiTaskRunnable heartbeatTask;

    public StreamHeartbeat(String baseUrl, String accessToken, String refreshToken, String deviceId, NoArgFunction callback, StreamOptions options) {
        // baseUrl, accessToken and deviceId are null-checked here; refreshToken, callback and
        // options are not.
        baseUrl.getClass();
        accessToken.getClass();
        deviceId.getClass();
        this.baseUrl = baseUrl;
        this.refreshToken = refreshToken;
        this.deviceId = deviceId;
        this.callback = callback;
        this.options = options;

        this.accessToken = accessToken;

        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        HttpClient httpClient = AppExecutors.sharedClient;
        this.httpClient = httpClient;
        Pattern pattern = MediaTypeRef.PATTERN;
        this.jsonMediaType = MediaTypes.parse("application/json; charset=utf-8");
        this.heartbeatTask = new MultiTaskRunnable(21, this);
    }

    public final void sendHeartbeat() {
        HttpResponse response;
        try {
            // JSONObject.quote escapes and quotes the id, so ab"c becomes "ab\"c".
            HttpRequestBody requestBody = RequestBodies.fromString("{\"device_id\":" + JSONObject.quote(this.deviceId) + "}", this.jsonMediaType);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(this.baseUrl + "/streams/heartbeat");
            requestBuilder.header("X-Dorromex-Capabilities", "source-sharing-v1");
            requestBuilder.header("Authorization", "Bearer " + this.accessToken);
            requestBuilder.method("POST", requestBody);
            HttpRequest request = requestBuilder.build();
            HttpClient httpClient = this.httpClient;
            httpClient.getClass();
            response = new HttpCall(httpClient, request).execute();
        } catch (Exception e) {
            Logs.logMessage("Heartbeat retry error: ", e.getMessage(), TAG);
            return;
        }
        try {
            // On a 403, the code field of the JSON body is read; a body that fails to read or
            // parse counts as having no code.
            if (response.code == 403) {
                Object codeResult;
                try {
                    HttpResponseBody responseBody = response.body;
                    codeResult = new JSONObject(responseBody != null ? responseBody.string() : "{}").optString("code");
                } catch (Throwable th) {
                    codeResult = new ResponseFailure(th);
                }
                String str = (String) (codeResult instanceof ResponseFailure ? null : codeResult);
                // A code beginning with source_share_ posts a StreamHeartbeatTask to the
                // main-thread handler.
                if (str != null && StringPrefix.startsWith(str, "source_share_", false)) {
                    this.handler.post(new StreamHeartbeatTask(this, 2));
                }
            }
            if (!response.isSuccessful()) {
                Log.w(TAG, "Heartbeat retry failed: " + response.code);
            }
        } catch (Throwable th) {
            try {
                Closeables.closeSuppressed(response, th);
                throw th;
            } catch (Exception e) {
                Logs.logMessage("Heartbeat retry error: ", e.getMessage(), TAG);
                return;
            }
        }
        try {
            // Reached only after normal handling, so the response is closed exactly once on each
            // path.
            response.close();
        } catch (Exception e) {
            Logs.logMessage("Heartbeat retry error: ", e.getMessage(), TAG);
        }
    }

    public final void startHeartbeat() {
        // Posts the task once, after 15000 ms; any repetition depends on what heartbeatTask does.
        this.handler.postDelayed(this.heartbeatTask, 15000L);
        Log.d(TAG, "Heartbeat started (interval=15000ms)");
    }

    public final boolean refreshToken() {
        String str = this.refreshToken;
        if (str == null) {
            Log.w(TAG, "No refresh token available, cannot refresh");
            return false;
        }
        HttpResponse response;
        try {
            HttpRequestBody requestBody = RequestBodies.fromString("{\"refresh_token\":" + JSONObject.quote(str) + "}", this.jsonMediaType);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(this.baseUrl + "/auth/refresh");
            requestBuilder.method("POST", requestBody);
            HttpRequest request = requestBuilder.build();
            HttpClient httpClient = this.httpClient;
            httpClient.getClass();
            response = new HttpCall(httpClient, request).execute();
        } catch (Exception e) {
            Logs.logMessage("Token refresh error: ", e.getMessage(), TAG);
            return false;
        }
        boolean refreshed;
        try {
            if (response.isSuccessful()) {
                HttpResponseBody responseBody = response.body;
                // The new token is expected under tokens.access_token. optString returns an empty
                // string when the key is missing, so an empty token counts as missing too.
                JSONObject tokens = new JSONObject(responseBody != null ? responseBody.string() : "{}").optJSONObject("tokens");
                String newAccessToken = tokens != null ? tokens.optString("access_token") : null;
                if (newAccessToken == null || newAccessToken.length() == 0) {
                    Log.w(TAG, "Refresh response missing access_token");
                    refreshed = false;
                } else {
                    // Later heartbeat and subscription requests send this token.
                    this.accessToken = newAccessToken;
                    Log.d(TAG, "Token refreshed successfully");
                    refreshed = true;
                }
            } else {
                Log.w(TAG, "Token refresh failed: " + response.code);
                refreshed = false;
            }
        } catch (Throwable th) {
            try {
                Closeables.closeSuppressed(response, th);
                throw th;
            } catch (Exception e) {
                Logs.logMessage("Token refresh error: ", e.getMessage(), TAG);
                return false;
            }
        }
        try {
            // true is returned only if closing the response also succeeds; a close failure is
            // logged and yields false.
            response.close();
            return refreshed;
        } catch (Exception e) {
            Logs.logMessage("Token refresh error: ", e.getMessage(), TAG);
        }
        return false;
    }

    /**
     * Unlike the other requests, exceptions from execute or from reading the body are not caught
     * here and reach the caller. A response that was received is closed on both paths.
     */
    public static final ApiResponse fetchSubscription(StreamHeartbeat heartbeat) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(heartbeat.baseUrl + "/subscription");
        requestBuilder.header("Authorization", "Bearer " + heartbeat.accessToken);
        requestBuilder.method("GET", null);
        HttpRequest request = requestBuilder.build();
        HttpClient httpClient = heartbeat.httpClient;
        httpClient.getClass();
        HttpResponse response = new HttpCall(httpClient, request).execute();
        ApiResponse apiResponse;
        try {
            Integer num = response.code;
            HttpResponseBody responseBody = response.body;
            apiResponse = new ApiResponse(num, responseBody != null ? responseBody.string() : null);
        } catch (Throwable th) {
            Closeables.closeSuppressed(response, th);
            throw th;
        }
        response.close();
        return apiResponse;
    }
}
