// Stands in for the transport library's event-context base class that privacy contexts extend.
package unnamed;

public abstract class EventWrapper {
}
