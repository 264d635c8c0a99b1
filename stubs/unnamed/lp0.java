// Stands in for the foreground-task plugin's event action under its short name: how the task's
// repeat event fires (the plugin's event type number) and its interval in milliseconds; compared by
// value.
package unnamed;

public final class lp0 {
    public final int type;
    public final long interval;

    public lp0(int type, long interval) {
        this.type = type;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof lp0 && ((lp0) obj).type == this.type && ((lp0) obj).interval == this.interval;
    }

    @Override
    public int hashCode() {
        return this.type * 31 + Long.hashCode(this.interval);
    }
}
