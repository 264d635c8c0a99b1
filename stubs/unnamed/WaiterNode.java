// Stands in for the futures library's waiter list node: a waiting thread and the next node. The
// fields keep the names a and b because UnsafeWaiterQueue finds them by name.
package unnamed;

public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode();

    public volatile Thread a;
    public volatile WaiterNode b;
}
