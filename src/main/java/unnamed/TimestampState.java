package unnamed;

public final class TimestampState {
    public long time;
    public long previousTime;
    public boolean valid;

    public TimestampState() {
        // Starts previousTime at Long.MIN_VALUE. The int constructor ignores its argument and
        // leaves it at 0.
        this.previousTime = Long.MIN_VALUE;
    }

    public TimestampState(int i) {}
}
