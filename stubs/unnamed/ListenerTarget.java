// Stands in for the event library's listener that a DispatchingListener hands each dispatched value
// to, together with the payload it was registered with.
package unnamed;

public interface ListenerTarget {
    void onDispatched(Object payload, Object value);
}
