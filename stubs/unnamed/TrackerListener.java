// Stands in for the playlist tracker's own listener, which reaches back to the tracker.
package unnamed;

public final class TrackerListener {
    public final PlaylistTracker tracker;

    public TrackerListener(PlaylistTracker tracker) {
        this.tracker = tracker;
    }
}
