package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store transform for a recording whose service could not go to the foreground (kind 1): it is
 * blocked with reason foreground_start_failed and the error's message.
 */
public final class FailureUpdate implements Function1 {
    public final Throwable error;
    public final int kind;

    public FailureUpdate(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    public static Object block(Object recording, String reason, Throwable error) {
        try {
            ((JSONObject) recording).put("status", "blocked").put("reason", reason).put("error", String.valueOf(error.getMessage()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object recording) {
        return block(recording, "foreground_start_failed", this.error);
    }
}
