// Stand-in for the HTTP client's task runner and the coroutine dispatcher base (library internal).
// Scheduled tasks are drained by MultiTaskRunnable kind 22 on the backend's thread pool.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class TaskDispatcher {
    public static final Logger logger = Logger.getLogger(TaskDispatcher.class.getName());

    public final Backend backend = new Backend();
    public final ArrayDeque<QueuedTask> readyTasks = new ArrayDeque<>();

    public final void schedule(QueuedTask task) {
        synchronized (this) {
            this.readyTasks.addLast(task);
        }
        this.backend.executor.execute(new MultiTaskRunnable(22, this));
    }

    /** Called under this dispatcher's monitor; null when nothing is ready. */
    public final QueuedTask nextTask() {
        return this.readyTasks.pollFirst();
    }

    public final void runTask(QueuedTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        try {
            task.run();
        } finally {
            thread.setName(oldName);
        }
    }

    public TaskDispatcher limitParallelism(int parallelism) {
        return this;
    }

    public static final class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }
}
