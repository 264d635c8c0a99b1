// Stands in for an event the media library queues for a PendingEventHandler.
package unnamed;

public interface PendingEvent {
}
