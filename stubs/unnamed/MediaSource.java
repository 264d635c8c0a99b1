package unnamed;

/**
 * Stand-in for the media engine's source interface: hands out periods and reports its load errors.
 * Prepared by a wrapping source, it reports its timeline to that source's refreshSourceInfo.
 */
public interface MediaSource {
    MediaPeriod createPeriod(Allocator mediaPeriodId, BufferAllocator allocator, long startPositionUs);

    void maybeThrowError();

    void prepareSource(WrappingSource parent);

    void releasePeriod(MediaPeriod period);

    /** The timeline known before preparation, or null when it is known only once prepared. */
    MediaTimeline getInitialTimeline();

    boolean supportsLiveWindow();

    PlaybackItem getMediaItem();

    void updatePlaybackItem(PlaybackItem item);
}
