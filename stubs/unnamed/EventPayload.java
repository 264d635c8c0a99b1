// Stands in for the firebase event payload type that an event carries.
package unnamed;

public interface EventPayload {
}
