// Stands in for the concurrency library's atomic helper of a future: the field operations an
// implementation such as UnsafeWaiterQueue provides.
package unnamed;

public abstract class FutureAtomics {
    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean casWaiters(AtomicFuture future, WaiterNode expect, WaiterNode update);

    public abstract boolean casListeners(AtomicFuture future, ListenerNode expect, ListenerNode update);

    public abstract WaiterNode clearWaiters(AtomicFuture future);

    public abstract ListenerNode clearListeners(AtomicFuture future);

    public abstract boolean casValue(AtomicFuture future, Object expect, Object update);
}
