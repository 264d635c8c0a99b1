package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Kind 0 opens the native player for startLiveTvPlayer (first: start arguments, second: the
 * PlayerSessionHandler). Kind 3 suspends the stored recordings of a source and/or profile (first:
 * source id, second: profile id, third: the list that collects their ids): every active one that
 * matches is paused and loses its stream details, like paused rules.
 */
public final class PlayerLaunchFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PlayerLaunchFunction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            if (this.kind == 3) {
                List removedIds = (List) this.third;
                for (Object item : (List) value) {
                    JSONObject recording = (JSONObject) item;
                    if (Callback.matchesFilter((String) this.first, (String) this.second, recording)
                            && RecordingStore.ACTIVE_STATUSES.contains(recording.optString("status"))
                            && !recording.optString("id").equals(com.dorromex.dorromex.recording.RecordingService.activeRecordingId)) {
                        recording.put("status", "paused").put("paused", true).put("entitlementUntilMs", 0);
                        recording.remove("streamUrl");
                        recording.remove("accountInfoUrl");
                        removedIds.add(recording.optString("id"));
                    }
                }
                return UnitValue.INSTANCE;
            }
            Map args = value instanceof Map ? (Map) value : (Map) this.first;
            if (!Boolean.TRUE.equals(args.get("isLive"))) {
                args = new LinkedHashMap(args);
                args.put("isLive", Boolean.TRUE);
            }
            Object url = args.get("url");
            PlayerLaunchCallback.launch((PlayerSessionHandler) this.second, args, url instanceof String ? (String) url : null);
            return UnitValue.INSTANCE;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
