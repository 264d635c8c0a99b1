/*
 * Works out the playback position of an AudioTrack in frames and microseconds. The raw 32-bit head
 * position is sampled at most every 5 ms and widened to 64 bits by counting wraps and resets.
 * While offsetCount is zero, the position comes from that head position minus latency. Otherwise
 * it comes from system time plus the smoothed offset scaled by playback speed. Once
 * stopTimestampUs is set, the head is simulated from the time since the stop and capped at
 * endHeadPosition. The long minimum plus one is the unset sentinel for every time field.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class PositionTracker {
    public long smoothedOffsetUs;
    public long lastSampleTimeUs;
    public long lastRawHeadSampleTimeMs;
    public int nextOffsetIndex;
    /**
     * While this is zero, getCurrentPositionUs uses the head position; resetSyncParams sets it
     * back to zero.
     */
    public int offsetCount;
    public long stopHeadPosition;
    public long endHeadPosition;
    public final PlayerContext playerContext;
    public final ClockSource clock;
    public final AudioTrack audioTrack;
    public Method getLatencyMethod;
    public final long[] playheadOffsets;
    public long lastSystemTimeUs;
    public long lastPositionUs;
    public final AudioTrackTimestampTracker timestampTracker;
    public final int sampleRate;
    public final boolean isOutputPcm;
    public final long bufferSizeUs;
    public long lastRawHeadPosition;
    public long rawHeadWrapCount;
    public boolean expectRawHeadReset;
    public long sumRawHeadPosition;
    public long stopTimestampUs;
    public long zeroHeadSinceMs;
    public long lastLatencySampleTimeUs;
    public long latencyUs;
    public float playbackSpeed;
    public long pendingNotifyPositionUs;
    public long lastTimestampUs;

    /** The form that only records when the position last advanced (lastTimestampUs). */
    public PositionTracker() {
        this.playerContext = null;
        this.clock = null;
        this.audioTrack = null;
        this.playheadOffsets = new long[10];
        this.timestampTracker = null;
        this.sampleRate = 0;
        this.isOutputPcm = false;
        this.bufferSizeUs = -9223372036854775807L;
    }

    /**
     * The track, its sample rate and the timestamp tracker are fixed for the life of the tracker;
     * the position fields start out unset or zero.
     */
    public PositionTracker(PlayerContext playerContext, ClockSource clock, AudioTrack audioTrack, int outputEncoding, int outputPcmFrameSize, int bufferSize) {
        this.playerContext = playerContext;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            // getLatency is looked up by reflection once, and the Method is kept only when the
            // lookup succeeds.
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException unused) {
            // Latency stays unknown when the method is unavailable.
        }
        this.playheadOffsets = new long[10];
        this.lastSystemTimeUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.timestampTracker = new AudioTrackTimestampTracker(audioTrack, playerContext);
        this.sampleRate = audioTrack.getSampleRate();
        this.isOutputPcm = ArrayUtils.isLinearPcm(outputEncoding);
        // The buffer duration is only known for linear PCM. For example, 17640 bytes with 4-byte
        // frames is 4410 frames, which at 44100 Hz is 100000 us.
        this.bufferSizeUs = this.isOutputPcm ? ArrayUtils.samplesToDurationUs(bufferSize / outputPcmFrameSize, this.sampleRate) : -9223372036854775807L;
        this.lastRawHeadPosition = 0L;
        this.rawHeadWrapCount = 0L;
        this.expectRawHeadReset = false;
        this.sumRawHeadPosition = 0L;
        this.stopTimestampUs = -9223372036854775807L;
        this.zeroHeadSinceMs = -9223372036854775807L;
        this.lastLatencySampleTimeUs = 0L;
        this.latencyUs = 0L;
        this.playbackSpeed = 1.0f;
        this.pendingNotifyPositionUs = -9223372036854775807L;
    }

    public final long getPlaybackHeadPosition() {
        // After a stop, the real head is no longer read and the simulated head is used instead.
        if (this.stopTimestampUs != -9223372036854775807L) {
            long simulatedPosition = getSimulatedHeadPosition();
            return Math.min(this.endHeadPosition, simulatedPosition);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Reads the track at most once every 5 ms; between reads the cached value is used.
        if (elapsedRealtime - this.lastRawHeadSampleTimeMs >= 5L) {
            AudioTrack audioTrack = this.audioTrack;
            int playState = audioTrack.getPlayState();
            update:
            {
                // A stopped track (play state 1) is not read, so the last value is kept.
                if (playState != 1) {
                    // The head position is an unsigned 32-bit value.
                    long rawHeadPosition = audioTrack.getPlaybackHeadPosition() & 4294967295L;
                    if (Build.VERSION.SDK_INT <= 29) {
                        // A head position that drops to zero while playing is ignored; note when it started.
                        if (rawHeadPosition == 0L && this.lastRawHeadPosition > 0L && playState == 3) {
                            if (this.zeroHeadSinceMs == -9223372036854775807L) {
                                this.zeroHeadSinceMs = elapsedRealtime;
                            }
                            break update;
                        }
                        this.zeroHeadSinceMs = -9223372036854775807L;
                    }
                    long lastRawHeadPosition = this.lastRawHeadPosition;
                    // A smaller raw value means either an expected reset, where the old value is
                    // folded into the running sum, or a 32-bit wrap. For example, 4294967000
                    // followed by 100 counts one wrap and gives 100 plus 2^32.
                    if (lastRawHeadPosition > rawHeadPosition) {
                        if (this.expectRawHeadReset) {
                            this.sumRawHeadPosition += lastRawHeadPosition;
                            this.expectRawHeadReset = false;
                        } else {
                            this.rawHeadWrapCount += 1L;
                        }
                    }
                    this.lastRawHeadPosition = rawHeadPosition;
                }
            }
            this.lastRawHeadSampleTimeMs = elapsedRealtime;
        }
        return this.lastRawHeadPosition + this.sumRawHeadPosition + (this.rawHeadWrapCount << 32);
    }

    /**
     * For example, 48000 frames at 48000 Hz is 1000000 us; with 20000 us of latency this returns
     * 980000. The result is never below 0.
     */
    public final long getCurrentPositionUs(long systemTimeUs) {
        int offsetCount = this.offsetCount;
        int sampleRate = this.sampleRate;
        long positionUs = Math.max(0L,
                (offsetCount == 0
                        ? this.stopTimestampUs != -9223372036854775807L
                                ? ArrayUtils.samplesToDurationUs(getSimulatedHeadPosition(), sampleRate)
                                : ArrayUtils.samplesToDurationUs(getPlaybackHeadPosition(), sampleRate)
                        : ArrayUtils.mediaDurationForPlayout(systemTimeUs + this.smoothedOffsetUs, this.playbackSpeed))
                        - this.latencyUs);
        // After a stop, the position cannot go past the duration of endHeadPosition.
        if (this.stopTimestampUs != -9223372036854775807L) {
            return Math.min(ArrayUtils.samplesToDurationUs(this.endHeadPosition, sampleRate), positionUs);
        }
        return positionUs;
    }

    public final long getSimulatedHeadPosition() {
        // While paused (play state 2) the simulated head stays at the stop position.
        if (this.audioTrack.getPlayState() == 2) {
            return this.stopHeadPosition;
        }
        // The time since the stop is scaled by speed and turned into frames, rounded up. For
        // example, 0.5 s at speed 1 and 44100 Hz adds 22050 frames.
        long framesSinceStop = ArrayUtils.scaleLargeValue(
                ArrayUtils.mediaDurationForPlayout(ArrayUtils.msToUs(SystemClock.elapsedRealtime()) - this.stopTimestampUs, this.playbackSpeed),
                this.sampleRate, 1000000L, RoundingMode.UP);
        return this.stopHeadPosition + framesSinceStop;
    }

    /**
     * Fires once when the position reaches the pending mark. The event time is now minus the
     * playout time of the overshoot, so the time it reports is when the mark itself was played.
     */
    public final void maybeNotifyPosition(long positionUs) {
        long pendingPositionUs = this.pendingNotifyPositionUs;
        if (pendingPositionUs != -9223372036854775807L && positionUs >= pendingPositionUs) {
            long playoutDurationUs = ArrayUtils.playoutDurationForMedia(positionUs - pendingPositionUs, this.playbackSpeed);
            long timeMs = System.currentTimeMillis() - ArrayUtils.usToMs(playoutDurationUs);
            // The pending mark is cleared before the thread check, so a call on any other thread
            // drops the event for good.
            this.pendingNotifyPositionUs = -9223372036854775807L;
            ProviderRegistry providerRegistry = ((PlayerImpl) this.playerContext.player).listenerRegistry;
            if (Thread.currentThread() == providerRegistry.dispatchThread) {
                providerRegistry.sendEvent(-1, new PositionUpdater(timeMs));
            }
        }
    }

    public final void updatePosition(long positionTimeMs) {
        this.lastTimestampUs = positionTimeMs;
    }

    /**
     * With offsetCount back to zero, getCurrentPositionUs uses the head position again until new
     * offsets are gathered.
     */
    public final void resetSyncParams() {
        this.smoothedOffsetUs = 0L;
        this.offsetCount = 0;
        this.nextOffsetIndex = 0;
        this.lastSampleTimeUs = 0L;
        this.lastPositionUs = -9223372036854775807L;
        this.lastSystemTimeUs = -9223372036854775807L;
    }
}
