package unnamed;

/** Receives the remote player's progress once a second and keeps it on the cast sender. */
public final class ProgressUpdater {
    public final CastSender sender;

    public ProgressUpdater(CastSender sender) {
        this.sender = sender;
    }

    public final void onProgressUpdated(long progressMs, long durationMs) {
        if (progressMs > 0) {
            this.sender.currentPosition = progressMs;
        }
        if (durationMs > 0) {
            this.sender.fallbackPosition = durationMs;
        }
    }
}
