package unnamed;

import com.dorromex.dorromex.recording.RecordingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Store update at the end of a recording: final status and reason, bytes, interruptions and the
 * finish time; the output path is kept only when segment data exists.
 */
public final class ServiceCallback$FinalStatus implements Function1 {
    public final String status;
    public final String reason;
    public final StateHolder recorderHolder;
    public final boolean hasData;
    public final JSONArray interruptions;

    public ServiceCallback$FinalStatus(String status, String reason, StateHolder recorderHolder, boolean hasData, JSONArray interruptions) {
        this.status = status;
        this.reason = reason;
        this.recorderHolder = recorderHolder;
        this.hasData = hasData;
        this.interruptions = interruptions;
    }

    @Override
    public final Object invoke(Object recording) {
        RecordingService.finishJob(this.status, this.reason, this.recorderHolder, this.hasData, this.interruptions, (JSONObject) recording);
        return Unit.INSTANCE;
    }
}
