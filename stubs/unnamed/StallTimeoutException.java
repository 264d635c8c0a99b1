// Stands in for the media library's error for a player stuck at the end of an item: the kind of stall
// and how long it lasted.
package unnamed;

public final class StallTimeoutException extends IllegalStateException {
    public final int stuckType;
    public final int timeoutMs;

    public StallTimeoutException(int stuckType, int timeoutMs) {
        super("Player stuck (type " + stuckType + ") for " + timeoutMs + " ms");
        this.stuckType = stuckType;
        this.timeoutMs = timeoutMs;
    }
}
