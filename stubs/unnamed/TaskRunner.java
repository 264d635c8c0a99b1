// Stand-in for a task runner (library internal): runs work on its executor.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunner implements Executor {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(command);
    }
}
