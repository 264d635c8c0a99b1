package unnamed;

/** The end of a cast load request; only the latest request's end is reported. */
public final class RequestCallback implements Runnable {
    public final int requestId;
    public final CastSender sender;

    public RequestCallback(int requestId, CastSender sender) {
        this.requestId = requestId;
        this.sender = sender;
    }

    @Override
    public final void run() {
        CastSender sender = this.sender;
        if (sender.requestId != this.requestId) {
            return;
        }
        sender.loading = false;
        sender.started = true;
        sender.onRequestFinished.invoke();
    }
}
