/*
 * Routes one call result, delivered as success, error or not-implemented, to one of several
 * handlers picked by mode at construction. The public success, error and notImplemented forward to
 * b, d and c, so both sets of methods behave alike. The meaning of primary and secondary depends
 * on mode: mode 0 feeds a qx through an object reached from secondary, mode 1 saves bytes into a
 * q6, and mode 3 passes straight through to a MethodChannelResult2. Any other mode parses a JSON
 * list of quality variants and reports it to one of two ResultCallback instances.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultWrapper implements mm1, km1, MethodChannelResult {
    /**
     * The qx in mode 0, the byte array to save in mode 1, the reply in mode 3, and the success
     * callback otherwise.
     */
    public final Object primary;
    /**
     * The w90 in mode 0, the q6 that receives bytes in mode 1, unused in mode 3, and the error
     * callback otherwise.
     */
    public final Object secondary;
    public final int mode;

    /**
     * Mode 2: callback gets the parsed variant list and onError gets any failure.
     */
    public ResultWrapper(ResultCallback callback, ResultCallback onError) {
        this.mode = 2;
        this.primary = callback;
        this.secondary = onError;
    }

    /**
     * Argument order is swapped relative to the fields: helper becomes secondary and wrapped
     * becomes primary, so a mode 1 caller passes the q6 first and the bytes last.
     */
    public ResultWrapper(Object helper, int mode, Object wrapped) {
        this.mode = mode;
        this.primary = wrapped;
        this.secondary = helper;
    }

    /**
     * Mode 3: the reply of a call that the Flutter messenger delivered, handed on to reply.
     */
    public ResultWrapper(MethodChannelResult2 reply) {
        this.mode = 3;
        this.primary = reply;
        this.secondary = null;
    }

    private void reset() {
    }

    @Override
    public void success(Object value) {
        b(value);
    }

    @Override
    public void error(String code, String message, Object details) {
        d(code, message, details);
    }

    @Override
    public void notImplemented() {
        c();
    }

    @Override
    public void b(Object value) {
        int mode = this.mode;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (mode) {
            case 0:
                ((qx) primary).a(((nm1) ((w90) secondary).s).c.d(value));
                return;
            case 1:
                ((q6) secondary).f = (byte[]) primary;
                return;
            case 3:
                ((MethodChannelResult2) primary).success(value);
                return;
            // Every mode other than 0, 1 and 3 lands here, not only mode 2.
            default:
                try {
                    // value must be a JSON object string with a variants array; a non-string
                    // value, malformed JSON or a missing array all throw and go to the error
                    // callback.
                    JSONArray arr = new JSONObject((String) value).getJSONArray("variants");
                    n21 range = hg3.k0(0, arr.length());
                    ArrayList accumulator = new ArrayList(wp.n0(range));
                    Iterator iterator = range.iterator();
                    while (((o21) iterator).s) {
                        int index = ((o21) iterator).nextInt();
                        JSONObject json = arr.getJSONObject(index);
                        // channelId and streamUrl are required: getString throws when either is
                        // absent, which fails the whole list rather than skipping that entry.
                        String channelId = json.getString("channelId");
                        // These four keep the empty string when absent, unlike the later optional
                        // strings.
                        String qualityStr = json.optString("quality");
                        String nameStr = json.optString("name");
                        String sourceIdStr = json.optString("sourceId");
                        String sourceNameStr = json.optString("sourceName");
                        String streamUrl = json.getString("streamUrl");
                        boolean isCurrent = json.optBoolean("isCurrent", false);
                        boolean tvArchive = json.optBoolean("tvArchive", false);
                        int tvArchiveDuration = json.optInt("tvArchiveDuration", 0);
                        String tvgIdStr = json.optString("tvgId");
                        // Empty and absent both become null, so a tvgId of "" or no tvgId key
                        // gives null, while "abc" is kept.
                        String tvgId = tvgIdStr.length() > 0 ? tvgIdStr : null;
                        String xtreamHostStr = json.optString("xtreamHost");
                        String xtreamHost = xtreamHostStr.length() > 0 ? xtreamHostStr : null;
                        String usernameStr = json.optString("xtreamUsername");
                        String xtreamUsername = usernameStr.length() > 0 ? usernameStr : null;
                        String passwordStr = json.optString("xtreamPassword");
                        String xtreamPassword = passwordStr.length() > 0 ? passwordStr : null;
                        String streamIdStr = json.optString("xtreamStreamId");
                        String xtreamStreamId = streamIdStr.length() > 0 ? streamIdStr : null;
                        String catchupUrlModeStr = json.optString("catchupUrlMode");
                        String catchupUrlMode = catchupUrlModeStr.length() > 0 ? catchupUrlModeStr : null;
                        String catchupUrlTemplateStr = json.optString("catchupUrlTemplate");
                        String catchupUrlTemplate = catchupUrlTemplateStr.length() > 0 ? catchupUrlTemplateStr : null;
                        int catchupCorrectionSeconds = json.optInt("catchupCorrectionSeconds", 0);
                        // Header values come through optString, so non-string JSON values arrive
                        // in their string form, and the LinkedHashMap keeps the keys in iteration
                        // order.
                        JSONObject headersJson = json.optJSONObject("streamHeaders");
                        Map headers;
                        if (headersJson != null) {
                            ak2 keys = ek2.s0(headersJson.keys());
                            headers = new LinkedHashMap();
                            Iterator keyIterator = ((rt) keys).iterator();
                            while (keyIterator.hasNext()) {
                                Object key = keyIterator.next();
                                headers.put(key, headersJson.optString((String) key));
                            }
                        } else {
                            // Without a streamHeaders object the shared ha0.q map is used instead
                            // of building a new one.
                            headers = ha0.q;
                        }
                        accumulator.add(new QualityVariant2(channelId, qualityStr, nameStr, sourceIdStr, sourceNameStr, streamUrl, isCurrent, tvArchive, tvArchiveDuration, tvgId, xtreamHost, xtreamUsername, xtreamPassword, xtreamStreamId, catchupUrlMode, catchupUrlTemplate, catchupCorrectionSeconds, headers));
                    }
                    ((ResultCallback) primary).invoke(accumulator);
                    return;
                } catch (Exception t) {
                    ((ResultCallback) secondary).invoke(t);
                    return;
                }
        }
    }

    @Override
    public void c() {
        switch (this.mode) {
            case 0:
                ((qx) this.primary).a(null);
                return;
            case 1:
                // Mode 1 ignores not-implemented entirely.
                return;
            case 3:
                ((MethodChannelResult2) this.primary).notImplemented();
                return;
            default:
                ((ResultCallback) this.secondary).invoke(new UnsupportedOperationException("getQualityVariants not implemented"));
                return;
        }
    }

    @Override
    public void d(String code, String message, Object details) {
        int mode = this.mode;
        Object secondary = this.secondary;
        switch (mode) {
            case 0:
                ((qx) this.primary).a(((nm1) ((w90) secondary).s).c.g(code, message, details));
                return;
            case 1:
                // Mode 1 only logs the failure; nothing is stored in the q6.
                Log.e("RestorationChannel", "Error " + code + " while sending restoration data to framework: " + message);
                return;
            case 3:
                ((MethodChannelResult2) this.primary).error(code, message, details);
                return;
            default:
                // A null message becomes empty, so code "E1" with no message yields "E1: ".
                String effectiveMessage = (message == null) ? "" : message;
                ((ResultCallback) secondary).invoke(new RuntimeException(code + ": " + effectiveMessage));
                return;
        }
    }
}
