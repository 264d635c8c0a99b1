package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-argument lambdas of the recording store, the decoder logs, the cause-chain walks and the
 * HLS playlist id; kind picks the branch.
 */
public final class ThrowableFilter implements Function1 {
    public final int kind;

    public ThrowableFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.kind) {
                case 3:
                case 4:
                case 5:
                case 6:
                    return ((DecoderInfo) value).name;
                case 8:
                case 14:
                    return ((Throwable) value).getCause();
                case 17: {
                    Map.Entry header = (Map.Entry) value;
                    return header.getKey() + ": " + header.getValue() + "\r\n";
                }
                case 18:
                    return String.format("%02x", ((Byte) value) & 0xFF);
                case 20:
                    ((JSONObject) value).put("status", "cancelled").put("reason", "");
                    return Unit.INSTANCE;
                case 21:
                    ((JSONObject) value).put("status", "deleted").remove("path");
                    return Unit.INSTANCE;
                case 22:
                    // Retrying blocked recordings puts them back on the schedule.
                    for (JSONObject recording : (List<JSONObject>) value) {
                        if (recording.optString("status").equals("blocked")) {
                            recording.put("status", "scheduled").put("reason", "");
                        }
                    }
                    return Unit.INSTANCE;
                case 23:
                    // Runs only while no recording is active: a job still marked recording was cut
                    // off, and is scheduled again so the reschedule finishes or resumes it.
                    for (JSONObject recording : (List<JSONObject>) value) {
                        if (recording.optString("status").equals("recording")) {
                            recording.put("status", "scheduled").put("reason", "interrupted");
                        }
                    }
                    return Unit.INSTANCE;
                case 24:
                case 26:
                    ((JSONObject) value).put("status", "blocked").put("reason", "exact_alarm_permission");
                    return Unit.INSTANCE;
                case 25:
                    ((JSONObject) value).put("status", "scheduled").put("reason", "");
                    return Unit.INSTANCE;
                case 27:
                    // Another recording runs past this one's start.
                    ((JSONObject) value).put("status", "waiting").put("reason", "earlier_recording");
                    return Unit.INSTANCE;
                case 28:
                    // Saved under an earlier sign-in.
                    ((JSONObject) value).put("status", "cancelled").put("reason", "access_removed");
                    return Unit.INSTANCE;
                case 29:
                    ((JSONObject) value).put("status", "recording").put("reason", "");
                    return Unit.INSTANCE;
                default:
                    return value;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
