// Stands in for a media-library listener that is handed one queued event at a time.
package unnamed;

public interface PendingEventHandler {
    void handle(PendingEvent event);
}
