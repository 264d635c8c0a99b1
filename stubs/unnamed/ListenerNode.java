// Stands in for the futures library's listener list node: a listener, the executor it runs on and the
// next node. TOMBSTONE marks a list that has been handed out.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode TOMBSTONE = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
