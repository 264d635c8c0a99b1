/*
 * Holds a WorkDatabase and a TaskExecutor given at construction, plus a log tag created once when
 * the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String TAG = WorkLogger.createTag("WorkProgressUpdater");
    public final TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
