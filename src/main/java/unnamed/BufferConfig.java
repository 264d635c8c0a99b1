package unnamed;

/** The buffer the player may fill: a byte target and a duration cap (ms). */
public final class BufferConfig {
    public final int targetBytes;
    public final int maxBufferMs;

    public BufferConfig(int targetBytes, int maxBufferMs) {
        this.targetBytes = targetBytes;
        this.maxBufferMs = maxBufferMs;
    }
}
