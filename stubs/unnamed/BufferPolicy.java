// Stands in for the media library's default load control: keeps loading below the minimum buffer, stops at the
// maximum, and lets playback start once the playback (or after-rebuffer) threshold is buffered.
package unnamed;

import java.util.Map;

/**
 * Decides when to load and when playback may start: the constructor turns millisecond settings
 * into microseconds, checkDownSwitch keeps loading below minBufferUs and stops at maxBufferUs or
 * the byte target, and isReadyToStart waits for the playback or after-rebuffer threshold.
 */
public final class BufferPolicy extends Loader implements LoadPolicy {
    public final BufferAllocator allocator;
    public final long minBufferUs;
    public final long maxBufferUs;
    public final long bufferForPlaybackUs;
    public final long bufferForPlaybackAfterRebufferUs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSize;
    public final long backBufferDurationUs;
    public final Map targetBuffers;
    public boolean isLoading;

    /**
     * This stub checks no arguments and ignores the live thresholds, back-buffer keyframe flag and
     * back-buffer duration, unlike the library's load control, whose constructor rejects values
     * such as a negative playback threshold.
     */
    public BufferPolicy(BufferAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs,
            int maxBufferVideoMs, int bufferForPlaybackMs, int bufferForPlaybackLiveMs,
            int bufferForPlaybackAfterRebufferMs, int bufferForPlaybackAfterRebufferLiveMs, int targetBufferBytes,
            boolean prioritizeTimeOverSize, int backBufferDurationMs, boolean retainBackBufferFromKeyframe,
            Map targetBuffers) {
        this.allocator = allocator;
        this.minBufferUs = Math.max(minBufferAudioMs, minBufferVideoMs) * 1000L;
        this.maxBufferUs = Math.max(maxBufferAudioMs, maxBufferVideoMs) * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSize = prioritizeTimeOverSize;
        this.backBufferDurationUs = backBufferDurationMs * 1000L;
        this.targetBuffers = targetBuffers;
        this.targetBufferUs = this.maxBufferUs;
    }

    public static void checkBufferParam(int value, int bound, String valueName, String boundName) {
        if (value < bound) {
            throw new IllegalArgumentException(valueName + " cannot be less than " + boundName);
        }
    }

    @Override
    public final boolean shouldStartLoading(LoadRequest loader, Format timeline, Allocator periodId, long positionUs) {
        return true;
    }

    @Override
    public final void onRelease(LoadRequest request) {
        this.isLoading = false;
    }

    @Override
    public final void stop(LoadRequest request) {
        this.isLoading = false;
    }

    @Override
    public final void onStopped(LoadRequest request) {
        stop(request);
    }

    @Override
    public final boolean isPlaybackPending(LoadRequest request) {
        return this.playbackPending;
    }

    @Override
    public final void onSessionEnd(LoadRequest request) {
        this.isLoading = false;
    }

    /**
     * Empty here: the library derives its target buffer size from the selected tracks at this
     * point, while this stub keeps targetBufferBytes as given.
     */
    @Override
    public final void onTracksSelected(PlaybackInfo info, TrackGroupArray trackGroups, Renderer2[] selections) {
    }

    @Override
    public final LoadTask createLoadTask(LoadRequest request) {
        return new LoadTask(this, request);
    }

    /** Loading continues below the minimum buffer, stops at the maximum, and keeps its last state in between. */
    @Override
    public final boolean checkDownSwitch(PlaybackInfo info) {
        boolean overTarget = this.targetBufferBytes > 0 && this.allocator.getUsage() >= this.targetBufferBytes;
        if (info.bufferedDurationUs < this.minBufferUs) {
            this.isLoading = this.prioritizeTimeOverSize || !overTarget;
        } else if (info.bufferedDurationUs >= this.maxBufferUs || overTarget) {
            this.isLoading = false;
        }
        return this.isLoading;
    }

    @Override
    public final long getTargetBufferUs(LoadRequest request) {
        return this.targetBufferUs;
    }

    @Override
    public final boolean isReadyToStart(PlaybackInfo info) {
        long needed = info.rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        if (info.targetLiveOffsetUs != -9223372036854775807L) {
            needed = Math.min(info.targetLiveOffsetUs / 2, needed);
        }
        return needed <= 0 || info.bufferedDurationUs >= needed
                || this.targetBufferBytes > 0 && this.allocator.getUsage() >= this.targetBufferBytes;
    }
}
