package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store update after each recording pass (kind 4): the bytes written so far, the interruptions and
 * whether the recording was interrupted.
 */
public final class RecordProgressUpdate implements Function1 {
    public final HlsRecorder recorder;
    public final JSONArray interruptions;
    public final SessionState interrupted;
    public final int kind;

    public RecordProgressUpdate(HlsRecorder recorder, JSONArray interruptions, SessionState interrupted, int kind) {
        this.recorder = recorder;
        this.interruptions = interruptions;
        this.interrupted = interrupted;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object recording) {
        try {
            ((JSONObject) recording).put("bytes", this.recorder.totalMediaBytes()).put("interruptions", this.interruptions)
                    .put("interrupted", this.interrupted.value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
