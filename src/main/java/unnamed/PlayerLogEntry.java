package unnamed;

/**
 * One persisted player log line.
 */
public final class PlayerLogEntry {
    public final long timestamp;
    public final String level;
    public final String tag;
    public final String message;

    public PlayerLogEntry(long timestamp, String level, String tag, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
