// Stands in for WorkManager's TaskExecutor: the serial background executor its mappings run on.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutorHandle {
    public final Executor serialExecutor = Executors.newSingleThreadExecutor();
}
