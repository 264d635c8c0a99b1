package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Kind 3 suspends the stored recordings of a source and/or profile (first: source id, second:
 * profile id, third: the list that collects their ids): every active one that matches is paused
 * and loses its stream details, like paused rules.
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
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
