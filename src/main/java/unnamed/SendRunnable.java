package unnamed;

/** A queued cast load: it loads only if no newer request replaced it and it is still queued. */
public final class SendRunnable implements Runnable {
    public final int requestId;
    public final CastSender sender;
    public final om session;

    public SendRunnable(int requestId, CastSender sender, om session) {
        this.requestId = requestId;
        this.sender = sender;
        this.session = session;
    }

    @Override
    public final void run() {
        CastSender sender = this.sender;
        if (sender.requestId != this.requestId || !sender.queued) {
            return;
        }
        sender.queued = false;
        sender.awaitingLoad = true;
        sender.loadMedia(this.session);
    }
}
