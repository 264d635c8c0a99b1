// Stands in for the futures library's abstract future: its value (q), listener stack (r) and
// waiter stack (s). The fields keep these names because UnsafeWaiterQueue finds them by name.
package unnamed;

public abstract class AtomicFuture {
    public volatile Object q;
    public volatile ListenerNode r;
    public volatile WaiterNode s;

    public final boolean isDone() {
        return this.q != null;
    }
}
