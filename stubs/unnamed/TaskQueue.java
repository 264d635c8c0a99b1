// Stands in for a library task queue that runs at most MAX_RUNNING tasks at once on a thread pool;
// each task frees its slot when it ends (ActionTask action 27) and starts the next one waiting.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public static final Object LOCK = new Object();
    public static final int MAX_RUNNING = 4;
    public static final HashMap<Object, TaskGroup> pendingTasks = new HashMap<>();
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static int runningCount;

    /** Called under LOCK. */
    public static void startNext(TaskGroup group) {
        if (runningCount < MAX_RUNNING && !group.waiting.isEmpty()) {
            runningCount++;
            executor.execute(new ActionTask(group.waiting.poll(), 27, group));
        }
    }
}
