// Stands in for two library counters under one name: the Flutter embedding's source of motion-event
// ids (the static counter) and the database library's count of observers per table, where releasing
// ids tells whether any table lost its last observer and the triggers need a sync.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdCounter {
    public static final AtomicLong counter = new AtomicLong(0L);
    public final long[] counts;

    public IdCounter(int tableCount) {
        this.counts = new long[tableCount];
    }

    public final boolean release(int[] ids) {
        boolean needsSync = false;
        synchronized (this.counts) {
            for (int id : ids) {
                long count = this.counts[id];
                this.counts[id] = count - 1;
                if (count == 1) {
                    needsSync = true;
                }
            }
        }
        return needsSync;
    }
}
