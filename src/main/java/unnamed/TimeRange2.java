/*
 * Immutable time span that holds start and end times and a label, with the label passed last to
 * the constructor.
 */
package unnamed;

public final class TimeRange2 {
    public final String label;

    public final long startTime;

    public final long endTime;

    public TimeRange2(long startTime, long endTime, String str) {
        this.label = str;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
