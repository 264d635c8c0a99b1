// Stands in for small library helpers: androidx's decor-fitting switch, kotlin's regex find, and
// the audio route check.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.math.BigDecimal;
import java.util.regex.Matcher;

public class PreferenceUtil {
    public PreferenceUtil() {
    }

    /** A guide entry as the Dart side sends it: title is required, empty optional strings become null. */
    public static ZappingProgram parseProgram(org.json.JSONObject json) throws org.json.JSONException {
        String description = json.optString("description");
        String category = json.optString("category");
        String iconUrl = json.optString("iconUrl");
        String catchupId = json.optString("catchupId");
        return new ZappingProgram(json.optString("id"), json.getString("title"), description.isEmpty() ? null : description,
                category.isEmpty() ? null : category, iconUrl.isEmpty() ? null : iconUrl, json.optLong("startMs"),
                json.optLong("endMs"), catchupId.isEmpty() ? null : catchupId);
    }

    public static ZappingProgram programFromJson(org.json.JSONObject json) throws org.json.JSONException {
        return parseProgram(json);
    }

    /**
     * The coroutine library's integer system property: the default when unset, else its value, which
     * must be at least 1 (defaultsMask marks the bounds left at their defaults, 1..Integer.MAX_VALUE).
     */
    public static int getIntProperty(String name, int defaultValue, int defaultsMask) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < 1) {
            throw new IllegalStateException("System property '" + name + "' should be in range 1..2147483647, but is '" + parsed + "'");
        }
        return parsed;
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** The first match at or after from, or null. */
    public static MatcherMatch group(Matcher matcher, int from, CharSequence input) {
        return MatcherMatch.find(matcher, from, input);
    }

    public static BigDecimal parseBigDecimal(String text) {
        return new BigDecimal(text);
    }

    /** Whether sound currently goes out over HDMI (plain, ARC or eARC). */
    public static boolean isHdmiAudioActive(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_HDMI || type == AudioDeviceInfo.TYPE_HDMI_ARC || type == AudioDeviceInfo.TYPE_HDMI_EARC) {
                return true;
            }
        }
        return false;
    }

    /**
     * The window library's checked value (DeferredError is the failed one): what it evaluates to,
     * null for this base, which holds no value.
     */
    public Object evaluate() {
        return null;
    }

    /** Checks the value against condition, giving the checked value; this base has nothing to check. */
    public PreferenceUtil recover(String message, kotlin.jvm.functions.Function1 condition) {
        return this;
    }
}
