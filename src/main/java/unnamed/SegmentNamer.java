package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Called by HlsRecorder after each manifest write with the output path and the media bytes; both
 * are stored on the recording, so the list shows the file while it grows.
 */
public final class SegmentNamer implements Function2 {
    public final String recordingId;
    public final Context context;

    public SegmentNamer(String recordingId, Context context) {
        this.recordingId = recordingId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object outputPath, Object mediaBytes) {
        RecordingStore.INSTANCE.updateRecording(this.context, this.recordingId, recording -> {
            try {
                ((JSONObject) recording).put("path", outputPath).put("bytes", mediaBytes);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
