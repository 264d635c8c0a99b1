package unnamed;

/**
 * A connection slot of a source held for one recording until expiresAt (elapsedRealtime ms).
 */
public final class Reservation {
    public final String sourceId;
    public final long expiresAt;

    public Reservation(String sourceId, long expiresAt) {
        this.sourceId = sourceId;
        this.expiresAt = expiresAt;
    }
}
