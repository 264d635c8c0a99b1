/*
 * Holds a key, a store object and a timestamp in two roles. As a token record it is encoded to and
 * decoded from JSON with "token", "appVersion" and "timestamp" keys. As a timeline holder,
 * snapshot checks that the key is a period of the timeline. The meaning of each field depends on
 * which constructor built the object.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRecord {
    public Object key;
    public Object store;
    public long timestamp;

    public RecordSnapshot snapshot() {
        // Requires store to be a MediaTimeline, as the no-argument constructor sets it.
        boolean empty = ((MediaTimeline) this.store).isEmpty();
        Object obj = this.key;
        if (!empty && obj != null) {
            // Only a non-empty timeline with a non-null key is checked; the key must resolve to a
            // period index.
            StateChecks.checkState(((MediaTimeline) this.store).getIndexOfPeriod(obj) != -1);
        }
        return new RecordSnapshot(this);
    }

    public TokenRecord(long j, String str, String str2) {
        // The token goes into store and the app version into key.
        this.key = str2;
        this.store = str;
        this.timestamp = j;
    }

    public TokenRecord() {
        this.timestamp = 0L;
        this.store = MediaTimeline.EMPTY;
        this.key = null;
    }

    /**
     * Leaves key and store null and timestamp 0.
     */
    public TokenRecord(int ignored) {
    }

    public static String encodeToken(long j, String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("token", str);
            jSONObject.put("appVersion", str2);
            jSONObject.put("timestamp", j);
            return jSONObject.toString();
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to encode token: " + e);
            // Returns null when building the JSON fails.
            return null;
        }
    }

    public static TokenRecord decodeToken(String str) {
        // A null or empty input gives null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.startsWith("{")) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String token = jSONObject.getString("token");
                String appVersion = jSONObject.getString("appVersion");
                // Any missing key makes a getter throw, and the method returns null.
                return new TokenRecord(jSONObject.getLong("timestamp"), token, appVersion);
            } catch (JSONException e) {
                Log.w("FirebaseMessaging", "Failed to parse token: " + e);
                return null;
            }
        }
        // Input not starting with "{" is taken as a bare token with timestamp 0 and no app
        // version.
        return new TokenRecord(0L, str, null);
    }
}
