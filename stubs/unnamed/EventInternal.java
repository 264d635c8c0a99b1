// Stands in for the transport library's event record that a persisted event keeps.
package unnamed;

public interface EventInternal {
}
