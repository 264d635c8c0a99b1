/*
 * Runs one server-side recording stream session. It reads ids, the API base URL and a login
 * generation from a JSON config, and keeps tokens in RecordingStore under "recording_auth.enc".
 * checkAccess restores the tokens, runs checkEntitlement (subscription and source checks), then
 * POSTs /streams/start; once allowed, it schedules a DispatchRunnable every 15 seconds.
 * authorizedRequest wraps sendRequest and handles 401s: it reloads stored tokens, then refreshes
 * through /auth/refresh and reconciles the result with the store under its lock. stop closes the
 * session, shuts down the scheduler and DELETEs /streams/stop if a stream was started.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingSession {
    public final Context context;
    public final JSONObject config;
    public final PlaybackService callback;
    public final HttpClient httpClient;
    public final ScheduledExecutorService scheduler;
    /**
     * Set once by stop; after that, checkAccess returns DENIED without sending anything.
     */
    public final AtomicBoolean closed;
    /**
     * Snapshot of the stored login generation, or -1 if the config lacks it. restoreAuth and
     * checkAccess refuse to act once RecordingStore reports a different value.
     */
    public final long authGeneration;
    public final String baseUrl;
    public final String physicalDeviceId;
    /**
     * Device id sent to the stream endpoints: the physical id plus ":recording". For example,
     * "tv1" becomes "tv1:recording".
     */
    public final String deviceId;
    /**
     * Set once the server accepts /streams/start. Later checkAccess calls then return ALLOWED
     * without a request, and stop uses it to decide whether to DELETE /streams/stop.
     */
    public boolean streamStarted;
    /**
     * Keeps the 15-second task from being scheduled twice.
     */
    public boolean schedulerStarted;
    /**
     * Time of the last source check that returned ALLOWED.
     */
    public long lastCheckMs;
    /**
     * Starts empty; filled by restoreAuth or by the refresh path in authorizedRequest.
     */
    public String accessToken;
    public String refreshToken;
    public PlaybackService listener;
    public final MediaTypeRef jsonMediaType;
    /**
     * Set by a refresh that failed for a reason other than the token being rejected.
     * authorizedRequest then returns code 0 instead of the 401.
     */
    public boolean refreshFailed;

    public RecordingSession(Context context, JSONObject config, PlaybackService callback) {
        HttpClientBuilder builder;
        this.context = context;
        this.config = config;
        this.callback = callback;
        builder = AppExecutors.factory.newBuilder();
        // The client built below takes an 8-second timeout from this builder.
        builder.timeout = Durations.seconds(8L);
        this.httpClient = new HttpClient(builder);
        // A single thread, so runs of the periodic DispatchRunnable never overlap.
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.closed = new AtomicBoolean(false);
        this.authGeneration = config.optLong("authGeneration", -1L);
        String string = config.optString("recordingApiBaseUrl");
        // Trailing slashes are trimmed because every path appended later starts with '/'.
        // Otherwise base "x/" plus "/subscription" would give "x//subscription".
        this.baseUrl = StringUtils.trimTrailing(string, '/');
        String string2 = config.optString("physicalDeviceId");
        this.physicalDeviceId = string2;
        this.deviceId = this.physicalDeviceId + ":recording";
        this.accessToken = "";
        this.refreshToken = "";
        this.jsonMediaType = MediaTypes.parse("application/json; charset=utf-8");
    }

    /**
     * Sends one request with the current access token. Any failure yields code 0 and no body.
     */
    public static final ApiResponse sendRequest(RecordingSession session, String path, String method, JSONObject body) {
        StringBuilder sb;
        try {
            RequestBuilder builder = new RequestBuilder();
            sb = new StringBuilder();
            sb.append(session.baseUrl);
            sb.append(path);
            builder.url(sb.toString());
            builder.header("Authorization", "Bearer ".concat(session.accessToken));
            builder.header("X-Dorromex-Capabilities", "source-sharing-v1");
            if (method.equals("GET")) {
                builder.method("GET", (RequestBody) null);
            } else {
                // For non-GET methods, a null body is sent as an empty JSON object.
                String string = (body == null ? new JSONObject() : body).toString();
                builder.method(method, RequestBodies.create(string, session.jsonMediaType));
            }
            HttpResponse snap = new HttpCall(session.httpClient, builder.build()).execute();
            ApiResponse apiResponse;
            try {
                ResponseBody body5 = snap.body;
                BodySource bs = null;
                if (body5 != null) {
                    bs = body5.source();
                }
                if (bs != null) {
                    // Asks for one byte past the 2,097,152-byte limit, so a buffer larger than the
                    // limit shows the body was too big.
                    bs.request(2097153L);
                }
                String utf8 = null;
                // bodies larger than 2 MiB are ignored
                if (bs != null && bs.buffer().size <= 2097152L) {
                    utf8 = bs.readUtf8();
                }
                // The code is passed through unchecked, so non-2xx responses keep their code and
                // any JSON body, and callers interpret it.
                Integer code = snap.code;
                JSONObject json = null;
                if (utf8 != null) {
                    try {
                        json = new JSONObject(utf8);
                    } catch (Throwable e) {
                        // a body that is not JSON counts as no body
                        json = null;
                    }
                }
                apiResponse = new ApiResponse(code, json);
            } catch (Throwable t) {
                // Closes the response, attaching any close failure to t, then rethrows; the outer
                // catch turns this into code 0.
                Closeables.closeSuppressed(snap, t);
                throw t;
            }
            snap.close();
            return apiResponse;
        } catch (Exception e) {
            // Network errors, URL errors and read failures all end here. Callers map code 0 to
            // UNAVAILABLE, not DENIED.
            Integer code = 0;
            return new ApiResponse(code, null);
        }
    }

    /**
     * Loads the stored tokens if the stored auth generation still matches this session.
     */
    public final boolean restoreAuth() {
        RecordingStore store = RecordingStore.INSTANCE;
        boolean restored;
        // Locks the same RecordingStore instance as the token write-back in authorizedRequest. A
        // restore therefore never reads between that method's generation check and its write.
        synchronized (store) {
            long storedGeneration = RecordingStore.getAuthGeneration(this.context);
            restored = false;
            if (storedGeneration == this.authGeneration) {
                Object stateResult;
                try {
                    // A read or unwrap failure becomes a ResponseFailure and is treated as no
                    // stored state, so the method returns false.
                    stateResult = (JSONObject) CollectionUtil.unwrap(store.readStore(this.context, "recording_auth.enc"));
                } catch (Throwable e) {
                    stateResult = new ResponseFailure(e);
                }
                JSONObject state = (JSONObject) (stateResult instanceof ResponseFailure ? null : stateResult);
                if (state != null) {
                    String optString = state.optString("accessToken");
                    // Tokens change only when the stored access token is non-blank. The refresh
                    // token is then copied as is, even if it is blank.
                    if (!StringUtils.isBlank(optString)) {
                        this.accessToken = optString;
                        optString = state.optString("refreshToken");
                        this.refreshToken = optString;
                        restored = true;
                    }
                }
            }
        }
        return restored;
    }

    /**
     * Sends a request and, on 401, retries with reloaded or refreshed tokens.
     */
    public final ApiResponse authorizedRequest(String method, String path, JSONObject body) {
        Integer code2 = 401;
        // Without usable stored tokens nothing is sent, and callers get a synthetic 401 with no
        // body.
        if (!this.restoreAuth()) {
            return new ApiResponse(code2, null);
        }
        String oldAccessToken = this.accessToken;
        ApiResponse response = sendRequest(this, path, method, body);
        if (((Number) response.code).intValue() == 401) {
            // On a first 401 the tokens are reloaded. If the access token changed, the request is
            // retried once; if not, it goes straight to a refresh.
            if (!this.restoreAuth()) {
                return new ApiResponse(code2, null);
            }
            if (!this.accessToken.equals(oldAccessToken)) {
                response = sendRequest(this, path, method, body);
            }
            if (((Number) response.code).intValue() == 401) {
                // Reset for each refresh attempt, so an earlier call's failure does not carry
                // over.
                refreshFailed = false;
                boolean refreshed = false;
                if (!StringUtils.isBlank(this.refreshToken)) {
                    StringBuilder sb;
                    try {
                        // Kept so the code can check, under the store lock, whether the stored
                        // refresh token is still the one used here.
                        String refreshTokenValue = this.refreshToken;
                        JSONObject obj2 = new JSONObject().put("refresh_token", this.refreshToken);
                        String refreshRequestBodyStr = obj2.toString();
                        RequestBody refreshRequestBody = RequestBodies.create(refreshRequestBodyStr, this.jsonMediaType);
                        RequestBuilder requestBuilder = new RequestBuilder();
                        sb = new StringBuilder();
                        sb.append(this.baseUrl);
                        sb.append("/auth/refresh");
                        requestBuilder.url(sb.toString());
                        requestBuilder.method("POST", refreshRequestBody);
                        // The refresh call has no Authorization header; only the refresh token
                        // goes in the JSON body.
                        HttpCall call = new HttpCall(this.httpClient, requestBuilder.build());
                        HttpResponse resp = call.execute();
                        try {
                            readTokens:
                            {
                                if (!resp.isSuccessful()) {
                                    // A 400, 401 or 403 means the refresh token was rejected:
                                    // refreshFailed stays false and the caller gets the 401. Any
                                    // other failing code sets it; for example, a 500 makes the
                                    // method return code 0.
                                    refreshFailed = !SetUtils.asSet(new Integer[] { 400, code2, 403 }).contains(resp.code);
                                    break readTokens;
                                }
                                ResponseBody respBody = resp.body;
                                if (respBody == null) {
                                    break readTokens;
                                }
                                BodySource source2 = respBody.source();
                                if (source2 == null) {
                                    break readTokens;
                                }
                                // The same one-past-the-limit read as sendRequest, but capped at
                                // 1,048,576 bytes.
                                source2.request(1048577L);
                                // bodies larger than 1 MiB are ignored
                                if (source2.buffer().size > 1048576L) {
                                    break readTokens;
                                }
                                JSONObject tokens = new JSONObject(source2.readUtf8()).optJSONObject("tokens");
                                if (tokens == null) {
                                    break readTokens;
                                }
                                String access = tokens.optString("access_token");
                                if (StringUtils.isBlank(access)) {
                                    break readTokens;
                                }
                                this.accessToken = access;
                                String newRefreshToken = tokens.optString("refresh_token");
                                // A response without a new refresh token keeps the one just used.
                                this.refreshToken = StringUtils.isBlank(newRefreshToken) ? refreshTokenValue : newRefreshToken;
                                RecordingStore auth = RecordingStore.INSTANCE;
                                synchronized (auth) {
                                    // If the login generation changed in the meantime, nothing is
                                    // written and refreshed stays false, so the last 401 is
                                    // returned.
                                    if (RecordingStore.getAuthGeneration(this.context) != this.authGeneration) {
                                        break readTokens;
                                    }
                                    JSONObject latestState = (JSONObject) CollectionUtil.unwrap(auth.readStore(this.context,
                                            "recording_auth.enc"));
                                    if (latestState == null) {
                                        break readTokens;
                                    }
                                    String latestAccessToken = latestState.optString("accessToken");
                                    if (StringUtils.isBlank(latestAccessToken)) {
                                        break readTokens;
                                    }
                                    if (ObjectChecks.areEqual(latestState.optString("refreshToken"), refreshTokenValue)) {
                                        // stored state still holds the old refresh token: persist the new pair
                                        JSONObject updatedState = latestState.put("accessToken", this.accessToken)
                                                .put("refreshToken", this.refreshToken);
                                        auth.writeStore(this.context, "recording_auth.enc", new TokenUpdate(updatedState, 1));
                                        refreshed = true;
                                        break readTokens;
                                    }
                                    // stored state was changed meanwhile: take its tokens instead
                                    this.accessToken = latestState.optString("accessToken", this.accessToken);
                                    String refreshTokenValue2 = latestState.optString("refreshToken", this.refreshToken);
                                    this.refreshToken = refreshTokenValue2;
                                    // optString falls back to the in-memory tokens for missing
                                    // keys. The stored pair counts as refreshed only if its access
                                    // token is non-blank.
                                    refreshed = !StringUtils.isBlank(this.accessToken);
                                }
                            }
                        } catch (Throwable t) {
                            Closeables.closeSuppressed(resp, t);
                            throw t;
                        }
                        resp.close();
                    } catch (Exception e) {
                        // Any exception, including malformed JSON in the refresh body, counts as a
                        // failed refresh and ends in code 0.
                        refreshFailed = true;
                        refreshed = false;
                    }
                }
                // A refresh sends the request once more with the new token. A failed refresh
                // returns code 0. Otherwise the last 401 response is returned.
                if (refreshed) {
                    response = sendRequest(this, path, method, body);
                } else if (refreshFailed) {
                    Integer code0 = 0;
                    return new ApiResponse(code0, null);
                }
            }
        }
        return response;
    }

    /**
     * Checks entitlement and starts the stream on the server; schedules the periodic task once allowed.
     */
    public final synchronized AccessResult checkAccess() throws JSONException {
        // Synchronized on the session, like stop, so the two never interleave.
        if (this.closed.get()) {
            return AccessResult.DENIED;
        }
        long authGen = RecordingStore.getAuthGeneration(this.context);
        // The login generation is compared both before and after the server calls, and any
        // mismatch yields DENIED.
        if (authGen == this.authGeneration) {
            if (!this.restoreAuth()) {
                return AccessResult.DENIED;
            }
            // After a successful start, no further entitlement or start requests are made.
            if (this.streamStarted) {
                return AccessResult.ALLOWED;
            }
            // Missing config values or a missing token are reported as UNAVAILABLE, not DENIED.
            if ((StringUtils.isBlank(this.baseUrl)) || (StringUtils.isBlank(this.physicalDeviceId)) || (StringUtils.isBlank(this.accessToken))) {
                return AccessResult.UNAVAILABLE;
            }
            AccessResult entitlement = this.checkEntitlement();
            if (entitlement != AccessResult.ALLOWED) {
                return entitlement;
            }

            // org.json put returns the same object, so every local below refers to one start body.
            JSONObject jsonObj = new JSONObject();
            JSONObject device = jsonObj.put("device_id", this.deviceId);
            JSONObject phy = device.put("physical_device_id", this.physicalDeviceId);
            JSONObject devicename = phy.put("device_name", this.config.optString("deviceName", "Streambox"));
            // getString throws JSONException when profileId or sourceId is absent, and that
            // exception reaches the caller.
            String program = this.config.getString("profileId");
            JSONObject profile = devicename.put("profile_id", program);
            String source = this.config.getString("sourceId");
            JSONObject src = profile.put("source_id", source);
            String channelId = this.config.optString("channelId");
            JSONObject startBody = src.put("channel_id", channelId);
            ApiResponse response = authorizedRequest("POST", "/streams/start", startBody);
            // 2xx gives ALLOWED or BUSY, 409 gives BUSY, and 401/403/404 give DENIED. Anything
            // else, including code 0, gives UNAVAILABLE.
            int code = ((Number) response.code).intValue();
            AccessResult result;
            boolean success = code >= 200 && code < 300;
            if (success) {
                JSONObject body = (JSONObject) response.body;
                // When the body has switched set to true, the stream is stopped at once and BUSY
                // is returned, so streamStarted is never set.
                if (body != null && body.optBoolean("switched", false)) {
                    this.authorizedRequest("DELETE", "/streams/stop", new JSONObject().put("device_id", this.deviceId));
                    result = AccessResult.BUSY;
                } else {
                    result = AccessResult.ALLOWED;
                }
            } else if (code == 409) {
                result = AccessResult.BUSY;
            } else if (code == 401 || code == 403 || code == 404) {
                result = AccessResult.DENIED;
            } else {
                result = AccessResult.UNAVAILABLE;
            }
            // Re-read after the network calls. A generation change during them turns any result
            // into DENIED without setting streamStarted.
            long gen = RecordingStore.getAuthGeneration(this.context);
            if (gen != this.authGeneration) {
                return AccessResult.DENIED;
            } else if (result == AccessResult.ALLOWED) {
                this.streamStarted = true;
                if (!this.schedulerStarted) {
                    this.schedulerStarted = true;
                    DispatchRunnable runnable = new DispatchRunnable(14, this);
                    long delay = 15L;
                    // The first run comes 15 s after the start, then each run follows 15 s after
                    // the previous one ends.
                    this.scheduler.scheduleWithFixedDelay(runnable, delay, delay, TimeUnit.SECONDS);
                }
            }
            return result;
        }
        return AccessResult.DENIED;
    }

    public final synchronized void stop() throws JSONException {
        // Only the first call proceeds; later calls return at once.
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        // shutdownNow also tries to interrupt a periodic run in progress, before the stop request
        // is sent.
        this.scheduler.shutdownNow();
        if (this.streamStarted) {
            this.authorizedRequest("DELETE", "/streams/stop", new JSONObject().put("device_id", this.deviceId));
        }
        this.streamStarted = false;
    }

    /**
     * Checks the subscription (unless this is a sport program with an EPG id) and that the source is active and not shared.
     */
    public final AccessResult checkEntitlement() throws JSONException {
        AccessResult r1, r2, r3, r4;
        AccessResult res = AccessResult.ALLOWED;
        r1 = AccessResult.DENIED;
        r2 = AccessResult.DENIED;
        r3 = AccessResult.UNAVAILABLE;
        r4 = AccessResult.DENIED;
        ApiResponse response;

        // r1 starts as DENIED and becomes ALLOWED only for a sport program with a non-blank epgId.
        // While it still equals r2, the subscription is checked.
        if (this.config.optBoolean("sportProgram", false)) {
            String id = this.config.optString("epgId");
            if (!StringUtils.isBlank(id)) {
                r1 = res;
            }
        }
        if (r1 == r2) {
            response = this.authorizedRequest("GET", "/subscription", null);
            Object code = response.code;
            // 401, 403 and 404 deny access. Every other non-2xx code, including 0 from a failed
            // request, gives UNAVAILABLE.
            if (SetUtils.asSet(new Integer[] { 401, 403, 404 }).contains(code)) {
                return r2;
            }
            int code5 = ((Number) code).intValue();
            if (!(code5 >= 200 && code5 < 300)) {
                return r3;
            }
            JSONObject body = (JSONObject) response.body;
            // A missing body, or an is_pro that is not true, denies access.
            if (body == null || !body.optBoolean("is_pro", false)) {
                return r4;
            }
            long expiresAtMs;
            String expiresText;
            if (body == null) {
                expiresText = null;
            } else {
                expiresText = body.optString("expires_at");
            }
            // A blank or missing expires_at, or the text "null", means no expiry (Long.MAX_VALUE).
            if (expiresText != null && !StringUtils.isBlank(expiresText) && !expiresText.equals("null")) {
                long expiresMs = 0L;
                try {
                    Instant parsedInstant = Instant.parse(expiresText);
                    expiresMs = parsedInstant.toEpochMilli();
                } catch (Throwable r7) {
                    // an unparsable expiry counts as already expired
                    expiresMs = 0L;
                }
                expiresAtMs = expiresMs;
            } else {
                expiresAtMs = Long.MAX_VALUE;
            }
            long currentMs = System.currentTimeMillis();
            // An expiry equal to the current time already denies access.
            if (expiresAtMs <= currentMs) {
                return r4;
            }
            // The expiry is stored in the config and passed to updateRecording for the config's
            // id. getString throws if id is missing.
            this.config.put("entitlementUntilMs", expiresAtMs);
            RecordingStore.INSTANCE.updateRecording(this.context, this.config.getString("id"), new TimestampComparator(expiresAtMs, 3));
        }

        String profileId = this.config.optString("profileId");
        // The source check runs on every call, including sport programs that skipped the
        // subscription check.
        response = authorizedRequest("GET", StringConcat.of("/profiles/", profileId, "/sources"), null);
        Object code6 = response.code;
        if (SetUtils.asSet(new Integer[] { 401, 403, 404 }).contains(code6)) {
            return r2;
        }
        int code7 = ((Number) code6).intValue();
        if (!(code7 >= 200 && code7 < 300)) {
            return r3;
        }
        JSONObject body1 = (JSONObject) response.body;
        if (body1 != null && body1.optJSONArray("sources") != null) {
            JSONArray matches = body1.optJSONArray("sources");
            // Collects each element that is a JSON object and skips all other entries.
            IndexRange indices = CoroutineUtils.indices(0, matches.length());
            ArrayList<JSONObject> candidates = new ArrayList<>();
            Iterator itr = indices.iterator();
            while (true) {
                IndexIterator indexIterator = (IndexIterator) itr;
                if (!indexIterator.hasMore) {
                    break;
                }
                JSONObject jsonObj = matches.optJSONObject(indexIterator.nextInt());
                if (jsonObj != null) {
                    candidates.add(jsonObj);
                }
            }
            JSONObject match = null;
            for (JSONObject item : candidates) {
                // The first source whose id equals the configured sourceId decides; later
                // duplicates are ignored.
                if (ObjectChecks.areEqual(item.optString("id"), this.config.optString("sourceId"))) {
                    match = item;
                    break;
                }
            }
            if (match == null) {
                return r4;
            } else if (match.optBoolean("is_active", false) && match.optJSONObject("share") == null) {
                this.lastCheckMs = System.currentTimeMillis();
                return res;
            } else {
                return r4;
            }
        }
        // A body without a sources array gives UNAVAILABLE.
        return r3;
    }
}
