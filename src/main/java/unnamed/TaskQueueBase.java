/*
 * Base for a dispatcher with a lazily created task queue and a use count. acquireRef and
 * releaseRef raise and lower the count. releaseRef calls shutdown once the count drops to zero or
 * below, but only after a non-unconfined acquire has set the shared flag. runNextTask runs queued
 * tasks one at a time from the front.
 */
package unnamed;

public abstract class TaskQueueBase extends TaskDispatcher {
    public static final int NONE = 0;
    public TaskDeque queue;
    public long reserved;
    public boolean shared;

    public abstract long executeTasks();

    public abstract void shutdown();

    @Override
    public final TaskDispatcher limitParallelism(int i) {
        // Validates the argument but returns this same dispatcher.
        RuntimeChecks.checkParallelism(i);
        return this;
    }

    // Unconfined uses are counted in the upper 32 bits, all others in the lower bits.
    public final void releaseRef(boolean z) {
        // Example: acquireRef(true) then acquireRef(false) gives 4294967297. releaseRef(false)
        // leaves 4294967296, which is still positive, and a following releaseRef(true) reaches 0
        // and triggers shutdown.
        this.reserved -= z ? 4294967296L : 1L;
        if (this.reserved <= 0 && this.shared) {
            shutdown();
        }
    }

    public final void enqueue(QueuedTask task) {
        TaskDeque deque = this.queue;
        if (deque == null) {
            // The queue is created on the first enqueue, so runNextTask reports false until then.
            deque = new TaskDeque();
            this.queue = deque;
        }
        deque.addLast(task);
    }

    public final void acquireRef(boolean z) {
        this.reserved += z ? 4294967296L : 1L;
        if (!z) {
            this.shared = true;
        }
    }

    public final boolean runNextTask() {
        TaskDeque deque = this.queue;
        if (deque == null) {
            return false;
        }
        // An empty queue yields false without running anything.
        QueuedTask removeFirst = (QueuedTask) (deque.isEmpty() ? null : deque.removeFirst());
        if (removeFirst != null) {
            removeFirst.run();
            return true;
        }
        return false;
    }
}
