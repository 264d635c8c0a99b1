/*
 * Watches whether playback stays at or past the end of the current period or ad. It checks the
 * position, then schedules message 3 on the owner's handler for the next check. The last period
 * and ad seen at the end are recorded so that the error fires only if they persist.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class SeekStateTracker {
    public final PositionMonitor owner;
    public final int delayMs;
    /**
     * pending is true while a check at the end is in progress for the recorded period and ad;
     * lastUpdateTime is when that check began.
     */
    public boolean pending;
    public long lastUpdateTime;

    public Object lastPeriodUid;
    public int lastWindowIndex;
    public int lastPeriodIndex;

    public SeekStateTracker(PositionMonitor owner, int delayMs) {
        this.owner = owner;
        this.delayMs = delayMs;
    }

    // Reports an error once playback has stayed at or past the end for delayMs without moving on.
    public final void checkPosition() {
        PositionMonitor owner = this.owner;
        TimelinePeriod period = owner.period;
        HandlerHolder handlerHolder = owner.handlerHolder;
        ExoPlaybackEngine playbackState = owner.player;
        MediaTimeline timeline = playbackState.getTimeline();
        // This is null for an empty timeline, which leaves the duration unset.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(playbackState.getPeriodIndex());
        int adGroupIndex = playbackState.getAdGroupIndex();
        int adIndex = playbackState.getAdIndexInGroup();
        long position = playbackState.getCurrentPosition();
        long duration;
        // Outside an ad, the position and duration are taken relative to the current period, in
        // milliseconds.
        if (periodUid != null && adGroupIndex == -1) {
            timeline.getPeriodByUid(periodUid, period);
            position -= MediaUtil.usToMs(period.positionInWindowUs);
            duration = MediaUtil.usToMs(period.durationUs);
        } else if (adGroupIndex != -1) {
            duration = playbackState.getDuration();
        } else {
            duration = -9223372036854775807L;
        }
        boolean playing = playbackState.isPlaying();
        if (playing && duration != -9223372036854775807L && position >= duration) {
            owner.clock.getClass();
            long now = SystemClock.elapsedRealtime();
            boolean z = this.pending;
            int i = this.delayMs;
            // At the end again with the same period and ad, the error is reported only once
            // delayMs has passed since the recorded time. lastWindowIndex holds the ad group index
            // and lastPeriodIndex holds the ad index.
            if (z && Objects.equals(periodUid, this.lastPeriodUid) && adGroupIndex == this.lastWindowIndex && adIndex == this.lastPeriodIndex) {
                if (now - this.lastUpdateTime >= i) {
                    PlaybackErrorReporter errorReporter = owner.errorReporter;
                    StallTimeoutException cause = new StallTimeoutException(3, i);
                    errorReporter.playbackHandler.reportError(new RendererException(2, 1003, cause));
                }
                return;
            }
            // When the end is reached for the first time, or for a different period or ad, the
            // state is recorded and a recheck is queued after delayMs.
            this.pending = true;
            this.lastUpdateTime = now;
            this.lastPeriodUid = periodUid;
            this.lastWindowIndex = adGroupIndex;
            this.lastPeriodIndex = adIndex;
            handlerHolder.removeMessages(3);
            handlerHolder.handler.sendEmptyMessageDelayed(3, i);
            return;
        }
        handlerHolder.removeMessages(3);
        if (playing && duration != -9223372036854775807L) {
            playbackState.verifyThread();
            // Otherwise the recheck is scheduled for when the end should be reached at the current
            // speed. For example, 1000 ms left at speed 2.0 gives a delay of 500 ms.
            int delay = (int) Math.ceil((duration - position) / playbackState.playbackInfo.parameters.speed);
            handlerHolder.handler.sendEmptyMessageDelayed(3, delay);
        }
        this.pending = false;
    }
}
