// Stands in for the snapshot of state that a change listener is handed beside the event state.
package unnamed;

public interface StateSnapshot {
}
