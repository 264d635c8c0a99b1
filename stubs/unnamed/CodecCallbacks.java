// Stands in for the media engine's codec buffer enqueuer: it hands filled input buffers and
// parameter changes to the codec, at once (ApiCallbacks) or from its own thread (ThreadCallbacks).
package unnamed;

import android.os.Bundle;

public interface CodecCallbacks {
    void start();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, pw cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);

    /** Returns once everything queued before has reached the codec. */
    void flush();

    void shutdown();
}
