// Stands in for an event a library EventDispatcher delivers.
package unnamed;

public interface DispatchedEvent {
}
