// Stands in for WorkManager's WorkGenerationalId: a work spec id with its generation.
package unnamed;

public final class WorkGenerationId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
