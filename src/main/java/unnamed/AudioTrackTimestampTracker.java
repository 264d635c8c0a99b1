/*
 * Keeps polling settings for an AudioTrack: it stores the track's sample rate, an mc built from
 * the same track, and a minimum interval that depends on the current state. The constructor always
 * enters state 0, which resets the position fields.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackTimestampTracker {
    public final PlayerContext listener;
    public final mc timestampPoller;
    public int state;
    public long minIntervalUs;
    public final int sampleRate;
    public long lastFrameCount;
    public long unsetTimestamp;
    public long lastUpdateTimeUs;
    public long lastPositionFrames;

    public AudioTrackTimestampTracker(AudioTrack audioTrack, PlayerContext playerContext) {
        this.timestampPoller = new mc(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.listener = playerContext;
        setState(0);
    }

    /**
     * States 0 and 1 use 10000 us, states 2 and 3 use 10000000 us, and state 4 uses 500000 us. Any
     * other value calls io.sentry.h.a() and leaves minIntervalUs unchanged. Only state 0 also
     * resets the tracking fields.
     */
    public final void setState(int i) {
        this.state = i;
        if (i != 0) {
            if (i != 1) {
                if (i == 2 || i == 3) {
                    this.minIntervalUs = 10000000L;
                    return;
                } else if (i != 4) {
                    io.sentry.h.a();
                    return;
                } else {
                    this.minIntervalUs = 500000L;
                    return;
                }
            }
            this.minIntervalUs = 10000L;
            return;
        }
        this.lastPositionFrames = 0L;
        this.lastFrameCount = -1L;
        this.unsetTimestamp = -9223372036854775807L;
        // Dividing nanoTime by 1000 gives microseconds, the same unit as minIntervalUs.
        this.lastUpdateTimeUs = System.nanoTime() / 1000;
        this.minIntervalUs = 10000L;
    }
}
