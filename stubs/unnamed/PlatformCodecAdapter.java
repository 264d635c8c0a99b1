// Stands in for the media engine's codec adapter over a platform MediaCodec: buffers are dequeued
// without waiting (-1 when none is free), filled input buffers and parameter changes go through the
// buffer enqueuer, and the frame-rendered listener runs on the handler it is given. The callback
// thread is the codec's event thread, quit on release.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class PlatformCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final CodecCallbacks enqueuer;
    public final CodecController controller;
    public ArrayList codecSpecificData;

    public PlatformCodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecCallbacks enqueuer, CodecController controller) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
        this.controller = controller;
    }

    public final void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if (this.controller != null) {
            this.controller.addMediaCodec(this.codec);
        }
        this.codec.configure(format, surface, crypto, flags);
    }

    @Override
    public final int dequeueInputBuffer() {
        return this.codec.dequeueInputBuffer(0);
    }

    @Override
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        return this.codec.dequeueOutputBuffer(bufferInfo, 0);
    }

    /** Flushing drops the codec's configuration data, so the kept data is queued again. */
    @Override
    public final void flush() {
        this.enqueuer.flush();
        this.codec.flush();
        if (this.codecSpecificData != null) {
            queueCodecSpecificData(this.codecSpecificData);
        }
    }

    @Override
    public final ByteBuffer getInputBuffer(int inputBufferIndex) {
        return this.codec.getInputBuffer(inputBufferIndex);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public final ByteBuffer getOutputBuffer(int outputBufferIndex) {
        return this.codec.getOutputBuffer(outputBufferIndex);
    }

    @Override
    public final void queueSecureInputBuffer(int inputBufferIndex, pw cryptoInfo, long presentationTimeUs, int flags) {
        this.enqueuer.queueSecureInputBuffer(inputBufferIndex, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void queueInputBuffer(int inputBufferIndex, int size, long presentationTimeUs, int flags) {
        this.enqueuer.queueInputBuffer(inputBufferIndex, 0, size, presentationTimeUs, flags);
    }

    /** Queues each buffer of the list as codec configuration data, waiting for a free input buffer. */
    @Override
    public final void queueCodecSpecificData(ArrayList bufferList) {
        this.enqueuer.flush();
        for (Object item : bufferList) {
            ByteBuffer data = ((ByteBuffer) item).duplicate();
            int index = this.codec.dequeueInputBuffer(-1);
            int size = data.remaining();
            this.codec.getInputBuffer(index).put(data);
            this.codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        }
    }

    @Override
    public final void release() {
        this.enqueuer.shutdown();
        if (this.controller != null) {
            this.controller.removeMediaCodec(this.codec);
        }
        this.codec.release();
        if (this.callbackThread != null) {
            this.callbackThread.quit();
        }
    }

    @Override
    public final void releaseOutputBuffer(int bufferIndex) {
        this.codec.releaseOutputBuffer(bufferIndex, false);
    }

    @Override
    public final void setParameters(Bundle params) {
        this.enqueuer.setParameters(params);
    }

    @Override
    public final void setVideoScalingMode(int mode) {
        this.codec.setVideoScalingMode(mode);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public final void setCallback(ge1 callback, Handler handler) {
        this.codec.setOnFrameRenderedListener((codec, presentationTimeUs, nanoTime) -> callback.onFrameRendered(presentationTimeUs), handler);
    }

    /** Keeps the configuration data to queue again after each flush. */
    @Override
    public final void setCodecSpecificData(ArrayList bufferList) {
        this.codecSpecificData = bufferList;
    }

    @Override
    public final void start() {
        this.enqueuer.start();
        this.codec.start();
    }

    /** Queues an empty input buffer that carries the end-of-stream flag. */
    @Override
    public final void signalEndOfStream(long presentationTimeUs, int flags) {
        this.enqueuer.flush();
        int index = this.codec.dequeueInputBuffer(-1);
        this.codec.queueInputBuffer(index, 0, 0, presentationTimeUs, flags | MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }
}
