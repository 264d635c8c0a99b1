// Stands in for the media library's source that wraps one child source: the subclass prepares the
// child, maps its period ids and turns each timeline that the child reports (refreshSourceInfo)
// into its own, which it then announces (notifySourceInfoRefreshed).
package unnamed;

public abstract class WrappingSource {
    public final MediaSource mediaSource;
    /** The timeline last announced; null before the first one and after a reset. */
    public MediaTimeline sourceInfo;

    public WrappingSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public abstract void prepareChildSource();

    public abstract MediaPeriod createPeriod(PeriodId periodId, BufferAllocator bufferAllocator, long startPositionUs);

    public abstract void releasePeriod(SourcePeriod sourcePeriod);

    public abstract void updatePlaybackItem(PlaybackItem playbackItem);

    public abstract PeriodId maskPeriodId(PeriodId periodId);

    public abstract void refreshSourceInfo(MediaTimeline newTimeline);

    public void resetState() {
        this.sourceInfo = null;
    }

    /** Prepares the child; it reports its timeline to refreshSourceInfo. */
    public final void prepareSourceInternal(Object id, MediaSource child) {
        child.prepareSource(this);
    }

    public final void notifySourceInfoRefreshed(MediaTimeline timeline) {
        this.sourceInfo = timeline;
    }
}
