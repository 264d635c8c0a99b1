/*
 * fromJson builds a variant from one JSON object, and getDisplayName and describe later turn its
 * height text into a number with parseHeight to decide whether to add a height suffix to the
 * label. Every value is fixed at construction.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/** One quality of the playing stream, as listed in qualityVariantsJson. */
public final class QualityVariant {
    public final String id;
    /** The channel database id of the variant's channel: the variant id, under the name HeaderLoadTask reads. */
    public final String channelId;
    public final String url;
    public final String height;
    public final String label;
    public final boolean selectable;
    public final Map headers;

    public QualityVariant(String id, String url, String height, String label, boolean selectable, Map headers) {
        this.id = id;
        this.channelId = id;
        this.url = url;
        this.height = height;
        this.label = label;
        this.selectable = selectable;
        this.headers = headers;
    }

    public static QualityVariant fromJson(JSONObject json) {
        // A missing or non-object "headers" leaves the map empty rather than null; the
        // LinkedHashMap keeps the keys in the order the JSON iterator gives them.
        Map headers = new LinkedHashMap();
        JSONObject headersJson = json.optJSONObject("headers");
        if (headersJson != null) {
            for (java.util.Iterator<String> keys = headersJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                headers.put(key, headersJson.optString(key));
            }
        }
        // optString gives "" rather than null when "label" is absent, so getDisplayName can call
        // label.contains; height falls back to the label, so a label "HD 720p" with no height
        // still parses as 720.
        String label = json.optString("label");
        return new QualityVariant(json.optString("id"), json.optString("url"), json.optString("height", label), label,
                json.optBoolean("selectable", true), headers);
    }

    /** "1080p" and "1080" give 1080, "4K" gives 2160; anything else gives 0. */
    public static int parseHeight(String text) {
        if (text == null) {
            return 0;
        }
        String upper = text.toUpperCase(Locale.ROOT);
        // The 4K/UHD test runs before any digits are read, so "UHD 1440" gives 2160, not 1440.
        if (upper.contains("4K") || upper.contains("UHD")) {
            return 2160;
        }
        // Only the first run of digits is kept: "HD 720p" gives 720, and "1920x1080" gives 1920
        // because the run stops at the x. A run too long for an int makes parseInt throw.
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }

    /** The label, with the height added when several variants make it needed ("HD · 720p"). */
    public final String getDisplayName(boolean withHeight) {
        int parsed = parseHeight(this.height);
        // No suffix when the height does not parse or the label already holds the number: label
        // "720p" with height "720" stays "720p", while label "HD" with height "720" becomes "HD ·
        // 720p".
        if (!withHeight || parsed == 0 || this.label.contains(String.valueOf(parsed))) {
            return this.label;
        }
        return this.label + " · " + parsed + "p";
    }

    public final String describe(boolean withHeight) {
        return getDisplayName(withHeight);
    }
}
