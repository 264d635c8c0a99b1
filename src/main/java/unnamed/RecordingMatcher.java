package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Predicate over stored recordings (kind 0): true for an entry with the same id as the given
 * recording, which is about to replace it.
 */
public final class RecordingMatcher implements Function1 {
    public final JSONObject recording;
    public final int kind;

    public RecordingMatcher(JSONObject recording, int kind) {
        this.recording = recording;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return this.recording.optString("id").equals(((JSONObject) item).optString("id"));
    }
}
