// Stands in for the media library's reference to a playlist listener.
package unnamed;

public final class ListenerRef {
    public final Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
