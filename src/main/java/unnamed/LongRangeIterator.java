/*
 * Walks a long cursor over the inclusive range start to end; checkInRange calls CipherSpec.fail
 * when the cursor is outside it.
 */
package unnamed;

public abstract class LongRangeIterator implements Cursor2 {
    public final long end;
    public long current;
    public final long start;

    public LongRangeIterator(long start, long end) {
        this.start = start;
        this.end = end;
        // Starts one below start so the first next() lands on it, e.g. start 5 gives current 4.
        this.current = start - 1L;
    }

    public final void checkInRange() {
        long position = this.current;
        if (position >= this.start && position <= this.end) {
            return;
        }
        CipherSpec.fail();
    }

    @Override
    public final boolean next() {
        this.current += 1L;
        return this.current <= this.end;
    }
}
