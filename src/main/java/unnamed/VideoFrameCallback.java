/*
 * Receives codec frame-rendered notifications through its own handler and updates the owning video
 * renderer. It reports size changes and the first rendered frame to the video sink, counts
 * rendered frames and records renderer errors on the owner. handleMessage rebuilds the 64-bit
 * frame time from a message and passes it on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoFrameCallback implements ge1, Handler.Callback {

    public final Owner owner;
    public final Handler handler;

    /**
     * Registers itself with the adapter as the callback in the constructor, using the handler it
     * just created.
     */
    public VideoFrameCallback(Owner mediaCodecVideoRenderer, CodecAdapter mediaCodecAdapter) {
        this.owner = mediaCodecVideoRenderer;
        this.handler = ArrayUtils.createHandler(this);
        mediaCodecAdapter.setCallback(this, handler);
    }

    public final void onFrameRendered(long timeUs) {
        Owner mediaCodecVideoRenderer = this.owner;
        VideoEventSink videoSink = mediaCodecVideoRenderer.videoSink;
        // Calls from a callback that is no longer the owner's current one, or arriving after the
        // codec is gone, are ignored.
        if (this != mediaCodecVideoRenderer.frameCallback || mediaCodecVideoRenderer.codec == null) {
            return;
        }
        // Long.MAX_VALUE marks the end of the stream.
        if (timeUs == Long.MAX_VALUE) {
            mediaCodecVideoRenderer.endOfStreamPending = true;
            return;
        }
        try {
            mediaCodecVideoRenderer.updateFrameTime(timeUs);
            VideoDimensions videoSize = mediaCodecVideoRenderer.videoSize;
            // The size is reported only when it is set and differs from the last reported one.
            if (!videoSize.equals(VideoDimensions.UNSET) && !videoSize.equals(mediaCodecVideoRenderer.reportedVideoSize)) {
                mediaCodecVideoRenderer.reportedVideoSize = videoSize;
                videoSink.onVideoSizeChanged(videoSize);
            }
            mediaCodecVideoRenderer.counters.renderedFrames++;
            RendererState renderState = mediaCodecVideoRenderer.frameState;
            // firstFrame is true when the state was anything other than 3 before this frame; the
            // state is then set to 3.
            boolean firstFrame = renderState.state != 3;
            renderState.state = 3;
            renderState.lastRenderTimeUs = ArrayUtils.toRenderTime(SystemClock.elapsedRealtime());
            if (firstFrame) {
                Surface surface = mediaCodecVideoRenderer.outputSurface;
                // Without an output surface the first frame is not reported and firstFrameReported
                // is left as it was.
                if (surface != null) {
                    videoSink.onFirstFrameRendered(surface);
                    mediaCodecVideoRenderer.firstFrameReported = true;
                }
            }
            mediaCodecVideoRenderer.onFrameProcessed(timeUs);
        } catch (RendererException e) {
            // Stored on the owner instead of propagating out of the callback.
            mediaCodecVideoRenderer.pendingException = e;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // The frame time arrives split into its high (arg1) and low (arg2) 32 bits.
        int intValue = message.arg1;
        int intValue2 = message.arg2;
        // Example: arg1 = 0 and arg2 = -1 give 4294967295, because the mask keeps arg2's sign from
        // filling the high bits.
        onFrameRendered((((long) intValue) << 32) | (((long) intValue2) & 4294967295L));
        return true;
    }
}
