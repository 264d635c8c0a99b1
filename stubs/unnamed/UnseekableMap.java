// Stands in for the media library's seek map of a stream that can't seek: every seek starts at the
// stream's start position.
package unnamed;

public final class UnseekableMap implements SeekMap {
    public final long durationUs;
    public final SeekPoints startSeekPoints;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
        SeekPoint start = new SeekPoint(0L, 0L);
        this.startSeekPoints = new SeekPoints(start, start);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return this.startSeekPoints;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
