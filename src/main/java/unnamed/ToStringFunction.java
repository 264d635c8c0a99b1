package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0: marks the active recording as stopped by Android's foreground-service time limit: one still
 * recording is incomplete, so no later cleanup takes it for cut off and schedules it again.
 */
public final class ToStringFunction implements Function1 {
    public final int kind;

    public ToStringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            JSONObject recording = (JSONObject) value;
            if (recording.optString("status").equals("recording")) {
                recording.put("status", "incomplete");
            }
            recording.put("reason", "android_time_limit");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
