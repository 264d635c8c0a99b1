// Stand-in for the Play services task helpers (outside service): runs a callable on an executor
// and completes a task with its outcome.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static Task call(Executor executor, Callable callable) {
        TaskSource source = new TaskSource();
        executor.execute(() -> {
            try {
                source.succeed(callable.call());
            } catch (Exception e) {
                source.fail(e);
            } catch (Throwable t) {
                source.fail(new RuntimeException(t));
            }
        });
        return source.task;
    }
}
