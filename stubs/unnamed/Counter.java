// Stand-in for a counter of pending operations (library internal).
package unnamed;

public final class Counter {
    public int pendingCount;
}
