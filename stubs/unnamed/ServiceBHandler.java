// Stand-in for the work library's dependency row (library internal): work waits for its prerequisite.
package unnamed;

public final class ServiceBHandler {
    public final String workSpecId;
    public final String prerequisiteId;

    public ServiceBHandler(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
