package unnamed;

import android.content.Intent;

import java.util.Map;

/**
 * The audio and subtitle settings of the start arguments, handed to the player as extras of the
 * same name: every String, Boolean or Number argument whose name starts with "audio" or
 * "subtitle".
 */
public final class PlayerIntentExtras {
    public static void putAudioExtras(Intent intent, Map args) {
        putPrefixed(intent, args, "audio");
    }

    public static void putSubtitleExtras(Intent intent, Map args) {
        putPrefixed(intent, args, "subtitle");
    }

    public static void putPrefixed(Intent intent, Map args, String prefix) {
        for (Object item : args.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (!(key instanceof String) || !((String) key).startsWith(prefix)) {
                continue;
            }
            if (value instanceof String) {
                intent.putExtra((String) key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) key, ((Boolean) value).booleanValue());
            } else if (value instanceof Integer) {
                intent.putExtra((String) key, ((Integer) value).intValue());
            } else if (value instanceof Number) {
                intent.putExtra((String) key, ((Number) value).doubleValue());
            }
        }
    }
}
