// Stands in for the callback a playlist load answers through (ActionTask action 2).
package unnamed;

public final class PlaylistLoadCallback {
    public final ListenerRef listenerRef;

    public PlaylistLoadCallback(ListenerRef listenerRef) {
        this.listenerRef = listenerRef;
    }
}
