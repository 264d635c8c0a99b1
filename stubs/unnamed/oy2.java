package unnamed;

/**
 * Stand-in for the media engine's timeline period: which window it belongs to, its ids, duration,
 * position in the window and whether it is a placeholder; h sets them all and returns the period.
 */
public final class oy2 {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public boolean isPlaceholder;

    public final oy2 h(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
