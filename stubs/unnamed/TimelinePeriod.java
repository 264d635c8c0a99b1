// Stands in for the media library's timeline period, filled in by a timeline's getPeriod: its uid,
// duration and offset within its window (microseconds; -9223372036854775807L when unknown).
package unnamed;

public final class TimelinePeriod {
    public Object uid;
    public long durationUs = -9223372036854775807L;
    public long positionInWindowUs;
}
