package unnamed;

/**
 * One playback stall: when it was recorded (ms) and how long it lasted (ms).
 */
public final class TimedSample {
    public final long timestampMs;
    public final long durationMs;

    public TimedSample(long timestampMs, long durationMs) {
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
    }
}
