/*
 * Describes a preferred media track by language, title, title tokens, channel count, codec and
 * disabled and forced flags. toJson writes only the fields that differ from their defaults, and
 * fromJson reads that form back, leaving absent keys null, empty or false. countTitleMatches
 * scores how many title tokens appear in a list of values. equals and hashCode compare all seven
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackPreference {
    /**
     * Mask 95 sets bits 1, 2, 4, 8, 16 and 64 but not 32, so DEFAULT has every field null or
     * empty, forced false and disabled true.
     */
    public static final TrackPreference DEFAULT = new TrackPreference(null, null, null, null, null, false, 95);
    public final String codec;
    public final Integer channelCount;
    public final boolean disabled;
    public final boolean forced;
    public final String language;
    public final String title;
    public final List<String> titleTokens;

    public TrackPreference(String language, String title, List<String> titleTokens, Integer num, String codec, boolean disabled, boolean forced) {
        // Dereferences titleTokens, so a null list fails here with NullPointerException rather
        // than in later calls.
        titleTokens.getClass();
        this.language = language;
        this.title = title;
        this.titleTokens = titleTokens;
        this.channelCount = num;
        this.codec = codec;
        this.disabled = disabled;
        this.forced = forced;
    }

    public final int countTitleMatches(List<String> values) {
        Set<String> other;
        // Scores 0 when either side is empty; values become a set, so repeats there count once.
        if (!this.titleTokens.isEmpty() && !(other = CollectionUtil.toSet(values)).isEmpty()) {
            int i = 0;
            for (String str : this.titleTokens) {
                if (other.contains(str)) {
                    i++;
                }
            }
            // Each token found is worth 5, and a repeated token counts each time: tokens [a, b, a]
            // against values [a] give 2 × 5 = 10.
            return i * 5;
        }
        return 0;
    }

    public final String toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Flags appear only when true and the optional fields only when set, so DEFAULT
            // serializes as {"disabled":true}.
            if (this.disabled) {
                jSONObject.put("disabled", true);
            }
            if (this.forced) {
                jSONObject.put("forced", true);
            }
            String str = this.language;
            if (str != null) {
                jSONObject.put("language", str);
            }
            String str2 = this.title;
            if (str2 != null) {
                jSONObject.put("title", str2);
            }
            if (!this.titleTokens.isEmpty()) {
                jSONObject.put("titleTokens", new JSONArray((Collection) this.titleTokens));
            }
            Integer num = this.channelCount;
            if (num != null) {
                jSONObject.put("channelCount", num.intValue());
            }
            String str3 = this.codec;
            if (str3 != null) {
                jSONObject.put("codec", str3);
            }
            String jSONObject2 = jSONObject.toString();
            return jSONObject2;
        } catch (Throwable throwable) {
            // A JSONException from put is rethrown as is, without being wrapped or declared.
            throw sneakyThrow(throwable);
        }
    }

    /** The preference as toJson wrote it; null for no or unreadable JSON. */
    public static TrackPreference fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            JSONArray tokens = object.optJSONArray("titleTokens");
            List<String> titleTokens = new ArrayList<>();
            // A missing titleTokens array gives an empty token list.
            for (int i = 0; tokens != null && i < tokens.length(); i++) {
                titleTokens.add(tokens.optString(i));
            }
            // The has checks keep absent keys null instead of the empty string or 0 that optString
            // and optInt fall back to; missing flags read as false.
            return new TrackPreference(object.has("language") ? object.optString("language") : null,
                    object.has("title") ? object.optString("title") : null, titleTokens,
                    object.has("channelCount") ? Integer.valueOf(object.optInt("channelCount")) : null,
                    object.has("codec") ? object.optString("codec") : null, object.optBoolean("disabled"), object.optBoolean("forced"));
        } catch (JSONException e) {
            return null;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackPreference)) {
            return false;
        }
        TrackPreference trackPreference = (TrackPreference) other;
        if (!EqualityUtil.areEqual(this.language, trackPreference.language) || !EqualityUtil.areEqual(this.title, trackPreference.title) || !EqualityUtil.areEqual(this.titleTokens, trackPreference.titleTokens) || !EqualityUtil.areEqual(this.channelCount, trackPreference.channelCount) || !EqualityUtil.areEqual(this.codec, trackPreference.codec) || this.disabled != trackPreference.disabled || this.forced != trackPreference.forced) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.language;
        // Combines the fields with multiplier 31 in constructor order, with null fields counting
        // 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        int i1 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        int i2 = (this.titleTokens.hashCode() + i1) * 31;
        Integer num = this.channelCount;
        int i3 = (i2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.codec;
        int o = Logs.hashWithBoolean((i3 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.disabled);
        return Boolean.hashCode(this.forced) + o;
    }

    public final String toString() {
        String str = this.language;
        String str2 = this.title;
        List<String> list = this.titleTokens;
        Integer num = this.channelCount;
        String str3 = this.codec;
        boolean z = this.disabled;
        boolean z2 = this.forced;
        StringBuilder o = Logs.startBuilder("TrackPreference(language=", str, ", title=", str2, ", titleTokens=");
        o.append(list);
        o.append(", channelCount=");
        o.append(num);
        o.append(", codec=");
        o.append(str3);
        o.append(", disabled=");
        o.append(z);
        o.append(", forced=");
        o.append(z2);
        o.append(")");
        return o.toString();
    }

    /**
     * Bits 1 to 16 replace language, title, titleTokens, channelCount and codec with null or an
     * empty list; disabled is true exactly when bit 32 is clear, whatever z is; bit 64 forces
     * forced to false.
     */
    public TrackPreference(String str, String str2, List list, Integer num, String str3, boolean z, int i) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? EmptyList.INSTANCE : list, (i & 8) != 0 ? null : num, (i & 16) != 0 ? null : str3, (i & 32) == 0, (i & 64) != 0 ? false : z);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
