package unnamed;

/**
 * A part of an episode that the player offers to skip (intro, recap or outro), in milliseconds;
 * the skip button seeks to endMs.
 */
public final class SkipSegment {
    public final long startMs;
    public final long endMs;

    public SkipSegment(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
