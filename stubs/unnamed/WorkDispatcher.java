// Stand-in for a job-service work queue (library internal): hands out work items oldest first.
package unnamed;

import java.util.ArrayDeque;

public final class WorkDispatcher {
    public final ArrayDeque<WorkItem> queue = new ArrayDeque<>();

    public final void enqueue(WorkItem item) {
        synchronized (this.queue) {
            this.queue.addLast(item);
        }
    }

    public final WorkItem nextWork() {
        synchronized (this.queue) {
            return this.queue.pollFirst();
        }
    }
}
