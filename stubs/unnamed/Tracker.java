// Stands in for the media engine's analytics tracker of one playing window: the window index and
// the period it plays, which the stats recorder keys its sums and counts by.
package unnamed;

public final class Tracker {
    public final int index;
    public final Allocator allocator;

    public Tracker(int index, Allocator allocator) {
        this.index = index;
        this.allocator = allocator;
    }
}
