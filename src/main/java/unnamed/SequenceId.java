/*
 * Captures the sequence value of a SequenceSource into an immutable field when constructed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceId {
    public static final AtomicLong counter = new AtomicLong();
    public final long value;

    public SequenceId(SequenceSource sequenceSource) {
        this.value = sequenceSource.sequence;
    }
}
