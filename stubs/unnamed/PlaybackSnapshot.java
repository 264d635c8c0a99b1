// Stands in for the media library's playback info: timeline, current period, state, positions and tracks.
package unnamed;

public final class PlaybackSnapshot {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final int playbackState;
    public final boolean sleepingForOffload;
    public final TrackSelectorResult trackSelectorResult;
    public final TrackSelectorResult holder;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    /** The engine plays at normal speed. */
    public final PlaybackParameters parameters = PlaybackParameters.DEFAULT;

    public PlaybackSnapshot(MediaTimeline timeline, PeriodId periodId, int playbackState,
            TrackSelectorResult trackSelectorResult, long positionUs, long bufferedPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
        this.sleepingForOffload = false;
        this.trackSelectorResult = trackSelectorResult;
        this.holder = trackSelectorResult;
        this.positionUs = positionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = Math.max(0L, bufferedPositionUs - positionUs);
    }

    /**
     * The library's playback info advances the position by the time elapsed while playing; this
     * copy keeps it unchanged.
     */
    public final PlaybackSnapshot copyWithEstimatedPosition() {
        return new PlaybackSnapshot(this.timeline, this.periodId, this.playbackState, this.trackSelectorResult,
                this.positionUs, this.bufferedPositionUs);
    }

    /**
     * The library's one sets a separate loading period id, while here the sole period id is
     * replaced.
     */
    public final PlaybackSnapshot copyWithLoadingMediaPeriodId(PeriodId periodId) {
        return new PlaybackSnapshot(this.timeline, periodId, this.playbackState, this.trackSelectorResult,
                this.positionUs, this.bufferedPositionUs);
    }

    public final PlaybackSnapshot copyWithPlaybackState(int playbackState) {
        return new PlaybackSnapshot(this.timeline, this.periodId, playbackState, this.trackSelectorResult,
                this.positionUs, this.bufferedPositionUs);
    }

    public final PlaybackSnapshot copyWithTracks(TrackSelectorResult result) {
        return new PlaybackSnapshot(this.timeline, this.periodId, this.playbackState, result, this.positionUs,
                this.bufferedPositionUs);
    }

    public final PlaybackSnapshot copyWithPosition(long positionUs, long bufferedPositionUs) {
        return new PlaybackSnapshot(this.timeline, this.periodId, this.playbackState, this.trackSelectorResult,
                positionUs, bufferedPositionUs);
    }
}
