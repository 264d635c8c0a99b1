package unnamed;

/** Kind 0 forwards the remote media client's status changes to the cast sender's listener. */
public final class StatusListener {
    public final int kind;
    public final CastSender sender;

    public StatusListener(int kind, CastSender sender) {
        this.kind = kind;
        this.sender = sender;
    }

    public final void onStatusUpdated() {
        this.sender.onStatusUpdated.invoke();
    }
}
