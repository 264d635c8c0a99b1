// Stands in for the futures library's atomic helper: the atomic operations a future makes on its
// result, listeners and waiters (QueueUpdaters does them with field updaters).
package unnamed;

public abstract class FutureAtomicHelper {
    public abstract Marker clearHead(QueueNode node);

    public abstract QueueWaiter clearTail(QueueNode node);

    public abstract void lazySetNext(QueueWaiter waiter, QueueWaiter next);

    public abstract void lazySetThread(QueueWaiter waiter, Thread thread);

    public abstract boolean compareAndSetState(QueueNode node, Marker expect, Marker update);

    public abstract boolean compareAndSetResult(QueueNode node, Object expect, Object update);

    public abstract boolean compareAndSetTail(QueueNode node, QueueWaiter expect, QueueWaiter update);
}
