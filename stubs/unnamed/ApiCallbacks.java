// Stands in for the media engine's synchronous codec buffer enqueuer: each buffer and parameter
// change goes to the codec on the caller's thread.
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

public final class ApiCallbacks implements CodecCallbacks {
    public final int kind;
    public final MediaCodec codec;

    public ApiCallbacks(int kind, MediaCodec codec) {
        this.kind = kind;
        this.codec = codec;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public final void queueSecureInputBuffer(int index, int offset, pw cryptoInfo, long presentationTimeUs, int flags) {
        this.codec.queueSecureInputBuffer(index, offset, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void setParameters(Bundle parameters) {
        this.codec.setParameters(parameters);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void shutdown() {
    }
}
