// Stands in for the media library's live offset range (us) for live speed control.
package unnamed;

public final class PlaybackRange {
    public final long minOffsetUs;
    public final long maxOffsetUs;

    public PlaybackRange(long minOffsetUs, long maxOffsetUs) {
        this.minOffsetUs = minOffsetUs;
        this.maxOffsetUs = maxOffsetUs;
    }
}
