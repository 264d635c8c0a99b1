package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Receives the account-info check for the recording dialog (kind 7) and opens the dialog on the
 * main thread. The value is the capacity verdict (Boolean) or the account info text, whose
 * user_info gives max_connections and active_cons; when nothing is known, recording is offered.
 */
public final class ControllerCallback implements Function1 {
    public final RecordingPlayerController controller;
    public final int kind;
    public final JSONObject job;

    public ControllerCallback(RecordingPlayerController controller, int kind, JSONObject job) {
        this.controller = controller;
        this.kind = kind;
        this.job = job;
    }

    public static boolean hasCapacity(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            try {
                JSONObject userInfo = new JSONObject((String) value).optJSONObject("user_info");
                if (userInfo != null) {
                    Integer max = StringParser.toIntOrNull(userInfo.optString("max_connections"));
                    Integer active = StringParser.toIntOrNull(userInfo.optString("active_cons"));
                    if (max != null && active != null && max > 0) {
                        return active < max;
                    }
                }
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    @Override
    public final Object invoke(Object value) {
        boolean available = hasCapacity(value);
        this.controller.handler.post(() -> new DispatchFunction(this.controller, 7, this.job).invoke(available));
        return UnitValue.INSTANCE;
    }
}
