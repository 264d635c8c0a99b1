// Stands in for the media library's reference from the steering controller to the playlist tracker.
package unnamed;

public final class TrackerRef {
    public final Object tracker;

    public TrackerRef(Object tracker) {
        this.tracker = tracker;
    }
}
