// Stands in for WorkManager's ExecutionListener: told when a work item finished running.
package unnamed;

public interface ExecutionCallback {
    void onExecuted(WorkGenerationId workId, boolean needsReschedule);
}
