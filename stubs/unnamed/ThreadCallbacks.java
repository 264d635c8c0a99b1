// Stands in for the media engine's asynchronous codec buffer enqueuer: buffers and parameter changes
// go to the codec in order from the given thread, so the caller does not wait on the codec.
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadCallbacks implements CodecCallbacks {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public Handler handler;

    public ThreadCallbacks(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    @Override
    public final void start() {
        if (this.handler == null) {
            if (!this.thread.isAlive()) {
                this.thread.start();
            }
            this.handler = new Handler(this.thread.getLooper());
        }
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.handler.post(() -> this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags));
    }

    @Override
    public final void queueSecureInputBuffer(int index, int offset, pw cryptoInfo, long presentationTimeUs, int flags) {
        this.handler.post(() -> this.codec.queueSecureInputBuffer(index, offset, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags));
    }

    @Override
    public final void setParameters(Bundle parameters) {
        this.handler.post(() -> this.codec.setParameters(parameters));
    }

    @Override
    public final void flush() {
        if (this.handler == null) {
            return;
        }
        ConditionVariable done = new ConditionVariable();
        this.handler.post(done::open);
        done.block();
    }

    @Override
    public final void shutdown() {
        flush();
        this.thread.quit();
    }
}
