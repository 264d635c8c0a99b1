package unnamed;

/** Kind 18 gives the request headers of the stream the player manager opened last. */
public final class ListenerWrapper {
    public final int kind;
    public final ExoPlayerManager manager;

    public ListenerWrapper(int kind, ExoPlayerManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public final Object invoke() {
        return this.manager.streamHeaders;
    }
}
