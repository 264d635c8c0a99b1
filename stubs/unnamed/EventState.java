// Stands in for the state type a change listener is told about.
package unnamed;

public interface EventState {
}
