// Stands in for a library listener that dispatches one DispatchedEvent on its thread.
package unnamed;

public interface EventDispatcher {
    void dispatch(DispatchedEvent event);
}
