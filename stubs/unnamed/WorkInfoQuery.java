// Stands in for WorkManager's WorkManagerImpl as a work info query reads it: its database and
// task executor.
package unnamed;

public final class WorkInfoQuery {
    public final WorkSpecQueries database;
    public final TaskExecutorHandle taskExecutor;

    public WorkInfoQuery(WorkSpecQueries database, TaskExecutorHandle taskExecutor) {
        this.database = database;
        this.taskExecutor = taskExecutor;
    }
}
