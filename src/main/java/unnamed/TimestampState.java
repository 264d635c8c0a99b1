package unnamed;

public final class TimestampState {
    public long delayMillis;
    public long lastSeenMillis;
    public boolean enabled;

    public TimestampState() {
        // Starts lastSeenMillis at Long.MIN_VALUE. The int constructor ignores its argument and
        // leaves it at 0.
        this.lastSeenMillis = Long.MIN_VALUE;
    }

    public TimestampState(int i) {}
}
