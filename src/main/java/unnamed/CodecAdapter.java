/*
 * Declares the buffer-level operations a codec wrapper offers around android.media.MediaCodec:
 * dequeuing and queuing input and output buffers by index, flushing, starting, releasing, and
 * setting callbacks, surfaces and parameters. Only two methods have defaults: runBlock runs the
 * block on the calling thread, and supportsFormat reports false unless overridden.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    int dequeueInputBuffer();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void flush();

    ByteBuffer getInputBuffer(int inputBufferIndex);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int outputBufferIndex);

    void queueSecureInputBuffer(int inputBufferIndex, pw cryptoInfo, long presentationTimeUs, int flags);

    void queueInputBuffer(int inputBufferIndex, int size, long presentationTimeUs, int flags);

    void queueCodecSpecificData(ArrayList bufferList);

    void release();

    void releaseOutputBuffer(int bufferIndex);

    void setParameters(Bundle params);

    void setVideoScalingMode(int mode);

    void setOutputSurface(Surface surface);

    void setCallback(ge1 callback, Handler handler);

    void setCodecSpecificData(ArrayList bufferList);

    /**
     * Any gc thrown by block.run reaches the caller unchanged.
     */
    default void runBlock(gy2 block) throws gc {
        block.run();
    }

    void start();

    void signalEndOfStream(long presentationTimeUs, int flags);

    default boolean supportsFormat(lt0 format) {
        return false;
    }
}
