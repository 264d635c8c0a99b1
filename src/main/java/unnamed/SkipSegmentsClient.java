/*
 * Fetches intro, recap and outro skip segments for a TMDB id, season and episode from baseUrl,
 * sending the bearer token when one is held. On a 401 with a refresh token, it posts to
 * /auth/refresh and stores the new access token. It then retries the request once. Other failures
 * give null, and malformed JSON from either segment request is thrown to the caller.
 */
package unnamed;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkipSegmentsClient {
    /**
     * Volatile because a refresh replaces it, so later calls on other threads see the new token.
     */
    public volatile String accessToken;
    public final String baseUrl;
    public final MediaTypeRef jsonMediaType;
    public final String refreshToken;

    public SkipSegmentsClient(String str, String str2, String str3) {
        // Only baseUrl is checked for null. Without an access token, no Authorization header is
        // sent. Without a refresh token, no retry is made.
        str.getClass();
        this.baseUrl = str;
        this.refreshToken = str3;
        this.accessToken = str2;
        Pattern pattern = MediaTypeRef.PATTERN;
        this.jsonMediaType = MediaTypes.parse("application/json; charset=utf-8");
    }

    /**
     * Returns a segment only when start is 0 or more and end is after start. For example, start
     * 30000 and end 90000 pass, while a missing start_ms (read as -1) or an end equal to the start
     * gives null.
     */
    public static final SkipSegment parseSegment(String str, JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject(str);
        if (optJSONObject != null) {
            long optLong = optJSONObject.optLong("start_ms", -1L);
            long optLong2 = optJSONObject.optLong("end_ms", -1L);
            if (optLong >= 0 && optLong2 > optLong) {
                return new SkipSegment(optLong, optLong2);
            }
        }
        return null;
    }

    public final SkipSegments fetchSegments(int i, int i2, int i3) throws JSONException {
        String str = this.baseUrl;
        // The numbers are appended as decimals with no encoding step.
        StringBuilder append = new StringBuilder().append(str).append("/skip-segments?tmdb_id=").append(i).append("&season=").append(i2);
        String url = StringConcat.build(i3, "&episode=", append);
        HttpClient httpClient = AppExecutors.httpClient;
        dq requestBuilder = new dq();
        requestBuilder.u(url);
        String str2 = this.accessToken;
        if (str2 != null) {
            requestBuilder.c("Authorization", "Bearer ".concat(str2));
        }
        HttpRequest request = requestBuilder.d();
        httpClient.getClass();
        ge2 execute = new HttpCall(httpClient, request).execute();
        boolean successful;
        // code stays 0 on success and is read only after a failed response.
        int code = 0;
        SkipSegments skipSegments = null;
        try {
            successful = execute.f();
            if (successful) {
                t01 responseBody = execute.w;
                // A successful response with no body gives null and no retry.
                if (responseBody != null) {
                    JSONObject jSONObject = new JSONObject(responseBody.r());
                    skipSegments = new SkipSegments(parseSegment("intro", jSONObject), parseSegment("recap", jSONObject), parseSegment("outro", jSONObject));
                }
            } else {
                code = execute.t;
            }
        } catch (Throwable th) {
            Closeables.closeQuietly(execute, th);
            throw th;
        }
        execute.close();
        if (successful) {
            return skipSegments;
        }
        // Only 401 starts a refresh; any other failing status gives null straight away.
        if (code != 401) {
            return null;
        }
        String token = this.refreshToken;
        if (token == null) {
            return null;
        }
        // On 401 the access token is refreshed once and the request is retried.
        try {
            // The refresh body is {"refresh_token": <token>}, posted to baseUrl plus
            // "/auth/refresh".
            String refreshJson = new JSONObject().put("refresh_token", token).toString();
            pd2 pd = RequestBodies.create(refreshJson, this.jsonMediaType);
            dq requestBuilder2 = new dq();
            requestBuilder2.u(str + "/auth/refresh");
            requestBuilder2.l("POST", pd);
            ge2 execute2 = new HttpCall(httpClient, requestBuilder2.d()).execute();
            boolean refreshed = false;
            try {
                if (execute2.f()) {
                    t01 body = execute2.w;
                    // A missing body is parsed as "{}", which has no tokens, so the refresh counts
                    // as failed.
                    JSONObject tokens = new JSONObject(body != null ? body.r() : "{}").optJSONObject("tokens");
                    String optString = tokens != null ? tokens.optString("access_token") : null;
                    // The stored token changes only when a non-empty access_token comes back;
                    // otherwise the old one stays and null is returned.
                    if (optString != null && optString.length() != 0) {
                        this.accessToken = optString;
                        refreshed = true;
                    }
                }
            } catch (Throwable th) {
                Closeables.closeQuietly(execute2, th);
                throw th;
            }
            execute2.close();
            if (!refreshed) {
                return null;
            }
        } catch (Exception unused) {
            return null;
        }
        // The retry repeats the same URL with the new token. Its result is returned as it is, so a
        // second 401 gives null with no further refresh.
        dq requestBuilder3 = new dq();
        requestBuilder3.u(url);
        String str3 = this.accessToken;
        if (str3 != null) {
            requestBuilder3.c("Authorization", "Bearer ".concat(str3));
        }
        ge2 execute3 = new HttpCall(httpClient, requestBuilder3.d()).execute();
        SkipSegments retried = null;
        try {
            if (execute3.f()) {
                t01 responseBody2 = execute3.w;
                if (responseBody2 != null) {
                    JSONObject jSONObject2 = new JSONObject(responseBody2.r());
                    retried = new SkipSegments(parseSegment("intro", jSONObject2), parseSegment("recap", jSONObject2), parseSegment("outro", jSONObject2));
                }
            }
        } catch (Throwable th) {
            Closeables.closeQuietly(execute3, th);
            throw th;
        }
        execute3.close();
        return retried;
    }
}
