/*
 * Immutable holder of an entry format, an int retry count and a long deadline value, with no
 * behaviour of its own.
 */
package unnamed;

public final class TimedEntry2 {
    public final EntryFormat source;
    public final int retries;
    public final long deadlineMillis;

    public TimedEntry2(EntryFormat source, int retries, long deadlineMillis) {
        this.source = source;
        this.retries = retries;
        this.deadlineMillis = deadlineMillis;
    }
}
