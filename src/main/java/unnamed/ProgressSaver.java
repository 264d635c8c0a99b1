/*
 * Reports playback progress for a profile to an HTTP API and renews its access token. saveProgress
 * samples position and duration from positionProvider and builds a JSON body from the episode and
 * source fields. It hands that body, with the session id, to a SaveTask on
 * AppExecutors.backgroundExecutor. postProgress is a blocking POST of such a body, and
 * refreshAccessToken is a blocking exchange that replaces accessToken. A main-looper Handler
 * drives timing: startPeriodic posts saveRunnable, and scheduleSave posts one delayed save guarded
 * by saveScheduled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ProgressSaver {
    /**
     * Supplies an ApiResponse whose position and duration, in milliseconds, drive saveProgress;
     * while this is null, saveProgress does nothing.
     */
    public NoArgFunction positionProvider;
    /**
     * Each of the episode and source fields below is optional and is left out of the saved body
     * when null.
     */
    public String episodeId;
    public Integer episodeSeason;
    public Integer episodeNumber;
    public String episodeTitle;
    public String episodeStreamUrl;
    public Integer tmdbId;
    public String contentType;
    public String sourceId;
    public String sourceLocalRef;
    public final Handler handler;
    public final HttpClient httpClient;
    public final MediaTypeRef jsonMediaType;
    public final AtomicBoolean saveScheduled;
    public final MultiTaskRunnable saveRunnable;
    public final String profileId;
    /**
     * Volatile so that a value written on one thread is seen by requests built on another.
     */
    public volatile String sessionId;
    public final long intervalMillis;
    public volatile String accessToken;
    public final String baseUrl;
    public final String refreshToken;

    /**
     * The getClass calls throw NullPointerException for a null baseUrl, accessToken or profileId;
     * refreshToken and sessionId may be null.
     */
    public ProgressSaver(String baseUrl, String accessToken, String refreshToken, String profileId, String sessionId, long intervalMillis) {
        baseUrl.getClass();
        accessToken.getClass();
        profileId.getClass();
        this.baseUrl = baseUrl;
        this.refreshToken = refreshToken;
        this.profileId = profileId;
        this.sessionId = sessionId;
        this.intervalMillis = intervalMillis;
        this.accessToken = accessToken;
        handler = new Handler(Looper.getMainLooper());
        httpClient = AppExecutors.httpClient;
        Pattern pattern = MediaTypeRef.pattern;
        jsonMediaType = MediaTypes.parse("application/json; charset=utf-8");
        saveRunnable = new MultiTaskRunnable(17, this);
        saveScheduled = new AtomicBoolean(false);
    }

    /**
     * The request runs on the background executor, so this method never waits for the network. Any
     * failure while building the body, including a checked JSONException, is rethrown unchecked.
     */
    public final void saveProgress(boolean force) {
        try {
            NoArgFunction provider = positionProvider;
            if (provider != null) {
                ApiResponse response = (ApiResponse) provider.invoke();
                long positionMillis = ((Number) response.position).longValue();
                long durationMillis = ((Number) response.duration).longValue();
                // Integer division truncates, so 95,400 ms gives 95 seconds; a negative duration
                // is clamped to 0 below.
                int progressSeconds = (int) (positionMillis / 1000);
                int durationSeconds = (int) (durationMillis / 1000);
                if (durationSeconds < 0) {
                    durationSeconds = 0;
                }
                // Only positions of at least 30 seconds are saved.
                if (progressSeconds >= 30) {
                    // The session id is read once, so the queued task posts to the session that
                    // was current when the body was built, even if sessionId changes before it
                    // runs.
                    String sessionIdSnapshot = sessionId;
                    // Watched means at least 90% of a known duration: with 3600 s, any position of
                    // 3240 s or more qualifies. A zero duration never does.
                    boolean watched = durationSeconds > 0 && ((double) progressSeconds) >= ((double) durationSeconds) * 0.9d;
                    JSONObject body = new JSONObject();
                    body.put("progress_seconds", progressSeconds);
                    body.put("duration_seconds", durationSeconds);
                    // manually_watched is sent only for playback without an episodeId.
                    if (watched && episodeId == null) {
                        body.put("manually_watched", true);
                    }
                    if (force) {
                        body.put("force", true);
                    }
                    String episodeIdValue = episodeId;
                    if (episodeIdValue != null) {
                        body.put("episode_id", episodeIdValue);
                    }
                    Integer season = episodeSeason;
                    if (season != null) {
                        body.put("episode_season", season.intValue());
                    }
                    Integer number = episodeNumber;
                    if (number != null) {
                        body.put("episode_number", number.intValue());
                    }
                    String title = episodeTitle;
                    if (title != null) {
                        body.put("episode_title", title);
                    }
                    String streamUrl = episodeStreamUrl;
                    if (streamUrl != null) {
                        body.put("episode_stream_url", streamUrl);
                    }
                    Integer tmdb = tmdbId;
                    if (tmdb != null) {
                        body.put("tmdb_id", tmdb.intValue());
                    }
                    String type = contentType;
                    if (type != null) {
                        body.put("content_type", type);
                    }
                    String source = sourceId;
                    if (source != null) {
                        body.put("source_id", source);
                    }
                    String localRef = sourceLocalRef;
                    if (localRef != null) {
                        body.put("source_local_ref", localRef);
                    }
                    AppExecutors.backgroundExecutor.execute(new SaveTask(this, body, sessionIdSnapshot, progressSeconds, force));
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Posts progressBody to baseUrl/profiles/{profileId}/history/{sessionIdSnapshot} with the
     * current bearer token and blocks on the call. Errors while building or executing the request
     * are logged and end the call. A non-success status is only logged, with no token refresh or
     * retry here.
     */
    public final void postProgress(String sessionIdSnapshot, JSONObject progressBody) {
        HttpResponse response;
        try {
            String jsonString = progressBody.toString();
            jsonString.getClass();
            RequestBody body = RequestBodies.create(jsonString, jsonMediaType);
            RequestBuilder builder = new RequestBuilder();
            builder.url(baseUrl + "/profiles/" + profileId + "/history/" + sessionIdSnapshot);
            builder.header("Authorization", "Bearer " + accessToken);
            builder.method("POST", body);
            HttpRequest request = builder.build();
            HttpClient client = httpClient;
            client.getClass();
            HttpCall call = new HttpCall(client, request);
            response = call.execute();
        } catch (Exception e) {
            Logs.logMessage("Progress save retry error: ", e.getMessage(), "ProgressSaver");
            return;
        }
        // The response is closed on both paths. On success close is called; when handling throws,
        // closeSuppressed runs before the throwable is rethrown, and exceptions are then logged by
        // the outer catch.
        try {
            try {
                if (!response.isSuccessful()) {
                    Log.w("ProgressSaver", "Progress save retry failed: " + response.code);
                }
            } catch (Throwable thrown) {
                Closeables.closeSuppressed(response, thrown);
                throw thrown;
            }
            response.close();
        } catch (Exception e) {
            Logs.logMessage("Progress save retry error: ", e.getMessage(), "ProgressSaver");
        }
    }

    /**
     * Only one delayed save can be pending at a time. compareAndSet lets the first caller post a
     * DelayedSave to the main Handler 10 seconds later; later calls return while the flag is still
     * set.
     */
    public final void scheduleSave(boolean force) {
        if (!saveScheduled.compareAndSet(false, true)) {
            return;
        }
        Runnable task = new DelayedSave(this, force, 4);
        handler.postDelayed(task, 10000L);
    }

    /**
     * The first periodic run is posted after the smaller of intervalMillis and 30 seconds: an
     * interval of 60000 gives 30000, and 10000 gives 10000.
     */
    public final void startPeriodic() {
        long interval = intervalMillis;
        long min = Math.min(interval, 30000L);
        handler.postDelayed(saveRunnable, min);
        Log.d("ProgressSaver", "Progress saver started (interval=" + interval + "ms)");
    }

    /**
     * Exchanges refreshToken at baseUrl/auth/refresh for a new access token, sending no
     * Authorization header. Returns true only when the response succeeds and carries a non-empty
     * tokens.access_token, which then replaces accessToken. A null refreshToken, a network error
     * or any other outcome returns false.
     */
    public final boolean refreshAccessToken() {
        String token = refreshToken;
        if (token == null) {
            Log.w("ProgressSaver", "No refresh token available, cannot refresh");
            return false;
        }
        HttpResponse response;
        try {
            String payload = new JSONObject().put("refresh_token", token).toString();
            RequestBody body = RequestBodies.create(payload, jsonMediaType);
            RequestBuilder builder = new RequestBuilder();
            builder.url(baseUrl + "/auth/refresh");
            builder.method("POST", body);
            HttpRequest request = builder.build();
            HttpClient client = httpClient;
            client.getClass();
            HttpCall call = new HttpCall(client, request);
            response = call.execute();
        } catch (Exception e) {
            Logs.logMessage("Token refresh error: ", e.getMessage(), "ProgressSaver");
            return false;
        }
        try {
            boolean refreshed;
            try {
                if (response.isSuccessful()) {
                    ResponseBody body2 = response.body;
                    // A missing body is parsed as "{}", which has no tokens object and so ends in
                    // false.
                    String responseBodyText = body2 != null ? body2.string() : "{}";
                    JSONObject responseJson = new JSONObject(responseBodyText);
                    JSONObject tokens = responseJson.optJSONObject("tokens");
                    // optString yields an empty string for a missing key, which the length check
                    // below rejects.
                    String newToken = tokens != null ? tokens.optString("access_token") : null;
                    if (newToken != null && newToken.length() != 0) {
                        accessToken = newToken;
                        Log.d("ProgressSaver", "Token refreshed successfully");
                        refreshed = true;
                    } else {
                        Log.w("ProgressSaver", "Refresh response missing access_token");
                        refreshed = false;
                    }
                } else {
                    Log.w("ProgressSaver", "Token refresh failed: " + response.code);
                    refreshed = false;
                }
            } catch (Throwable thrown) {
                Closeables.closeSuppressed(response, thrown);
                throw thrown;
            }
            response.close();
            return refreshed;
        } catch (Exception e) {
            Logs.logMessage("Token refresh error: ", e.getMessage(), "ProgressSaver");
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable, checked or not, is
        // thrown unchanged. The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
