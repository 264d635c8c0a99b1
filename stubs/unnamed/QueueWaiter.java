// Stands in for the futures library's waiter: a thread blocked on a future, in the future's stack of
// waiters; SENTINEL marks a stack that was cleared when the future completed.
package unnamed;

public final class QueueWaiter {
    public static final QueueWaiter SENTINEL = new QueueWaiter(null);

    public volatile Thread thread;
    public volatile QueueWaiter next;

    public QueueWaiter(Thread thread) {
        this.thread = thread;
    }
}
