/*
 * Holds fixed start, end and duration times, plus a mutable position, pending-seek flag, index and
 * last update time, along with a TimingQueue of its own for each instance.
 */
package unnamed;

public final class TimingInfo {

    public final long endTimeUs;

    public final long startTimeUs;

    public final long durationUs;

    public long positionUs;

    public boolean hasPendingSeek;

    public int index;

    /**
     * All four times are set to the sentinel that lastUpdateUs also starts at, and the index is 0.
     */
    public static final TimingInfo UNSET = new TimingInfo(-9223372036854775807L,
            -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);

    public final TimingQueue queue;

    public long lastUpdateUs;

    public TimingInfo(long startTimeUs, long endTimeUs, long durationUs, long positionUs, int seekToIndex) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.durationUs = durationUs;
        this.positionUs = positionUs;
        this.index = seekToIndex;
        this.queue = new TimingQueue();
        this.lastUpdateUs = -9223372036854775807L;
    }
}
