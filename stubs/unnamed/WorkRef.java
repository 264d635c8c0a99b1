// Stand-in for a reference to a work item (library internal): its work-spec id.
package unnamed;

public final class WorkRef {
    public final String workSpecId;

    public WorkRef(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
