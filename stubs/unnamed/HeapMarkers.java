// Stands in for the coroutine library's marker of a delayed task that left its queue for good.
package unnamed;

public final class HeapMarkers {
    public static final Marker REMOVED = new Marker("REMOVED_TASK");
}
