package unnamed;

import android.view.Surface;

/**
 * Stand-in for the media engine's video renderer that owns a codec's frame callbacks: it keeps the
 * state those callbacks read and write (codec, sizes, counters, render state, pending error) and the
 * time of the last frame rendered and processed; it renders nothing itself.
 */
public class Owner {
    public VideoEventSink videoSink;
    public VideoFrameCallback frameCallback;
    public CodecAdapter codec;
    public Surface outputSurface;
    public boolean endOfStreamPending;
    public boolean firstFrameReported;
    public VideoDimensions videoSize = VideoDimensions.UNSET;
    public VideoDimensions reportedVideoSize;
    public final DecoderStats counters;
    public final RendererState frameState;
    public RendererException pendingException;
    public long lastFrameTimeUs = Long.MIN_VALUE;
    public long lastProcessedTimeUs = Long.MIN_VALUE;

    public Owner(DecoderStats counters, RendererState frameState) {
        this.counters = counters;
        this.frameState = frameState;
    }

    public void updateFrameTime(long timeUs) throws RendererException {
        this.lastFrameTimeUs = timeUs;
    }

    public void onFrameProcessed(long timeUs) {
        this.lastProcessedTimeUs = timeUs;
    }
}
