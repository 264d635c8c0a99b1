package unnamed;

/**
 * Stand-in for the media engine's period interface (one loadable piece of a media source). Only the
 * members that the app's files call are declared; the engine is not rebuilt.
 */
public interface MediaPeriod extends SequenceableLoader, SourcePeriod {
    void prepare(MediaPeriodCallback callback, long positionUs);

    void maybePrepare();

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    long selectTracks(Renderer2[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                      boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(LoadingInfo loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
