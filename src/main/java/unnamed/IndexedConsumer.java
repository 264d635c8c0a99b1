package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store update for a recording whose window ended while no service ran (kind 9): with a finalized
 * recorder its output is kept as an incomplete recording, without one it was missed.
 */
public final class IndexedConsumer implements Function1 {
    public final int kind;
    public final HlsRecorder recorder;

    public IndexedConsumer(int kind, HlsRecorder recorder) {
        this.kind = kind;
        this.recorder = recorder;
    }

    @Override
    public final Object invoke(Object value) {
        JSONObject recording = (JSONObject) value;
        try {
            if (this.recorder == null) {
                recording.put("status", "missed").put("reason", "no_data");
            } else {
                recording.put("status", "incomplete").put("reason", "interrupted").put("path", this.recorder.getOutputPath());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
