// Stands in for the media engine's timeline window under its short name: the item it plays, its
// times, whether it can seek and is live, its live configuration, default position and duration
// (microseconds), and its first period; p is the uid of a timeline's only window. b sets them all.
package unnamed;

public final class py2 {
    public static final Object p = new Object();

    public Object uid = p;
    public bf1 mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public PlaybackSpeed liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public long positionInFirstPeriodUs;

    public final py2 b(bf1 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
            long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, PlaybackSpeed liveConfiguration,
            long defaultPositionUs, long durationUs, int firstPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = p;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        return this;
    }
}
