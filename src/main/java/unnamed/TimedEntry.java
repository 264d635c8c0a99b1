/*
 * Adds one public, mutable long field, timestampMs, to BaseEntry.
 */
package unnamed;

public final class TimedEntry extends BaseEntry {
    public long timestampMs;
}
