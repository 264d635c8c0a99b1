// Stands in for the media library's standalone media clock: a position that advances with elapsed time at the
// set speed while started.
package unnamed;

import android.os.SystemClock;

/**
 * Position is baseUs plus elapsed wall time scaled by speed, read from SystemClock directly,
 * unlike the library, which reads an injected Clock.
 */
public final class StandaloneClock {
    public Object playbackParameters = PlaybackParameters.DEFAULT;
    public boolean started;
    public long baseUs;
    public long baseElapsedMs;

    public final void start() {
        if (!this.started) {
            this.baseElapsedMs = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    public final void stop() {
        if (this.started) {
            resetPosition(getPositionUs());
            this.started = false;
        }
    }

    public final void resetPosition(long positionUs) {
        this.baseUs = positionUs;
        if (this.started) {
            this.baseElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    public final long getPositionUs() {
        long positionUs = this.baseUs;
        if (this.started) {
            long elapsedUs = (SystemClock.elapsedRealtime() - this.baseElapsedMs) * 1000L;
            positionUs += (long) (elapsedUs * ((PlaybackParameters) this.playbackParameters).speed);
        }
        return positionUs;
    }

    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (this.started) {
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }
}
