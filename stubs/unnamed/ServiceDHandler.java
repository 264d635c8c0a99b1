// Stand-in for the work library's system id row (library internal): the job id given to a work item.
package unnamed;

public final class ServiceDHandler {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public ServiceDHandler(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
