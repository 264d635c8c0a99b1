/*
 * One class serves two callbacks. Which owner the constructor stores decides the caller: accept
 * needs an EventWriter and invoke needs a Tracker, and using the wrong one throws
 * ClassCastException. accept encodes a sample, writes its bytes and then its metadata. invoke adds
 * delta to a per-key sum and flags to a per-key count.
 */
package unnamed;

import java.util.HashMap;

public final class StatsRecorder implements Callback4, Callback2 {
    public final Object owner;
    public final long delta;
    public final int flags;

    public StatsRecorder(EventWriter eventWriter, long delta, int flags) {
        this.owner = eventWriter;
        this.delta = delta;
        this.flags = flags;
    }

    /**
     * The Tracker form takes flags before delta and ignores its last argument.
     */
    public StatsRecorder(Tracker tracker, int flags, long delta, long unused) {
        this.owner = tracker;
        this.flags = flags;
        this.delta = delta;
    }

    @Override
    public void accept(Object node) {
        EventWriter writer = (EventWriter) this.owner;
        Sample sample = (Sample) node;
        writer.format.getClass();
        byte[] serialized = Encoder.encode(sample.payload, sample.metadata);
        Event event = writer.buffer;
        event.reset(serialized.length, serialized);
        writer.output.sampleData(serialized.length, event);
        long time;
        // For this special timeUs value, the format offset must be Long.MAX_VALUE and delta is
        // used as the time.
        if (sample.timeUs == -9223372036854775807L) {
            Checks.checkState(writer.format.offset == Long.MAX_VALUE);
            time = this.delta;
        } else {
            long offset = writer.format.offset;
            // A set offset replaces delta. For example, timeUs 500 with offset 100 gives 600, and
            // with no offset it gives 500 plus delta.
            if (offset != Long.MAX_VALUE) {
                time = sample.timeUs + offset;
            } else {
                time = sample.timeUs + this.delta;
            }
        }
        // Bit 1 is always added to the stored flags. The size given here matches the bytes written
        // just above.
        writer.output.sampleMetadata(time, this.flags | 1, serialized.length, 0, null);
    }

    @Override
    public void invoke(Object state) {
        Tracker tracker = (Tracker) this.owner;
        Accumulator aggregator = (Accumulator) (Snapshot) state;
        HashMap countMap = aggregator.counts;
        HashMap sumMap = aggregator.sums;
        Allocator allocator = tracker.allocator;
        // Without an allocator nothing is recorded. Otherwise a missing key starts from 0: for
        // example, delta 5 with no prior sum stores 5.
        if (allocator != null) {
            String key = aggregator.keyer.keyOf(tracker.index, allocator);
            Long currentSum = (Long) sumMap.get(key);
            Long currentCount = (Long) countMap.get(key);
            sumMap.put(key, (currentSum == null ? 0L : currentSum) + this.delta);
            countMap.put(key, (currentCount == null ? 0L : currentCount) + this.flags);
        }
    }
}
