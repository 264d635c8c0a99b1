package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Kind 0 opens the native player for startPlayer once the gate allows it: first is the playback
 * URL, second the PlayerSessionHandler, third the start arguments. Kind 1 holds the episode
 * browser's context (channel id, dialog, dialog state, activity).
 */
public final class PlayerLaunchCallback implements Function1 {
    public static final int REQUEST_CODE = 9001;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public PlayerLaunchCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /**
     * The start arguments go to the player as extras of the same name (lists and maps as JSON
     * text); the extras buildPlayerIntent works out from them win over the raw values.
     */
    public static void launch(PlayerSessionHandler handler, Map args, String url) {
        Intent intent = handler.buildPlayerIntent(args);
        Bundle computed = intent.getExtras();
        for (Object item : args.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Number) {
                intent.putExtra(key, ((Number) value).doubleValue());
            } else if (value != null) {
                Object json = JSONObject.wrap(value);
                if (json != null) {
                    intent.putExtra(key, json.toString());
                }
            }
        }
        if (computed != null) {
            intent.putExtras(computed);
        }
        if (url != null) {
            intent.putExtra("url", url);
        }
        handler.presentationPending = true;
        handler.activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public final Object invoke(Object playerArgs) {
        if (this.kind == 0) {
            Map args = playerArgs instanceof Map ? (Map) playerArgs : (Map) this.third;
            Object url = args.get("url");
            launch((PlayerSessionHandler) this.second, args, url instanceof String ? (String) url : (String) this.first);
        }
        return UnitValue.INSTANCE;
    }
}
